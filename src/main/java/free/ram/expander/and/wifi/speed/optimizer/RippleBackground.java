/*
 * startRippleAnimation runs an endlessly repeating animator whose 0-to-1 value goes into fraction
 * and forces a redraw; dispatchDraw turns that one value into RIPPLE_COUNT circles at different
 * stages. Before it runs, the circles stand still at fraction 0.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A container behind which circles grow out from its centre and fade, over and over.
 */
public class RippleBackground extends RelativeLayout {

	private static final int RIPPLE_COUNT = 3;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float fraction;
	private ValueAnimator animator;

	public RippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF4FC3F7);
	}

	public void startRippleAnimation() {
		animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(3000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The ripple repeats for ever: it stops with the screen that shows it.
		if (animator != null) {
			animator.cancel();
		}
	}

	/**
	 * A ViewGroup skips onDraw by default but still dispatches, so painting here works without a
	 * background; painting before super puts the circles behind the children.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		for (int i = 0; i < RIPPLE_COUNT; i++) {
			// The circles are spread evenly over one cycle.
			float grown = (fraction + (float) i / RIPPLE_COUNT) % 1;
			// Alpha falls as a circle grows: fraction 0.5 gives grown values of 0.5, 0.83 and 0.17
			// and alphas of 127, 42 and 212.
			paint.setAlpha((int) (255 * (1 - grown)));
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * grown, paint);
		}
		super.dispatchDraw(canvas);
	}
}
