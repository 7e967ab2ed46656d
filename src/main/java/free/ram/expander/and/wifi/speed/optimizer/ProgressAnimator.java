/*
 * Posts a runnable to the main looper that shows the value, moves the arc and reposts itself every
 * stepMillis until the value reaches to, so the caller never waits.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Counts a gauge's text and arc up to a value, one step each stepMillis ms on the main thread.
 */
public class ProgressAnimator {

	public static void animateProgress(final TextView progressText, final float from, final float to, final String suffix,
			final long stepMillis, Activity activity, final SeekArc seekArc) {
		final Handler handler = new Handler(activity.getMainLooper());
		handler.post(new Runnable() {
			final DecimalFormat format = new DecimalFormat("0.#");
			float value = from;

			@Override
			public void run() {
				progressText.setText(format.format(value) + suffix);
				seekArc.setProgress((int) value);
				// From 0 to 2.5 the text shows 0, 1, 2 and 2.5 while the arc ends at 2; a from at
				// or above to is shown once.
				if (value < to) {
					// The last step lands on the target itself.
					value = Math.min(value + 1, to);
					handler.postDelayed(this, stepMillis);
				}
			}
		});
	}
}
