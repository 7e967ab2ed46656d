/*
 * Builds a title-less dialog from the exit_dialog layout, fills in the title and message, and
 * routes both buttons to onClick, which reports to the listener that setListener stored last.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import free.ram.expander.and.wifi.speed.optimizer.R;

/**
 * Asks before leaving: a title, a message, and a Yes and a No button that report to the listener.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

	public interface ExitDialogListener {
		void onNeutral();

		void onPositive();

		void onNegative();
	}

	private ExitDialogListener listener;

	public ExitDialog(Context context, String title, String message) {
		super(context);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit_dialog);
		((TextView) findViewById(R.id.dialogTitle)).setText(title);
		((TextView) findViewById(R.id.dialogMessage)).setText(message);
		findViewById(R.id.yes).setOnClickListener(this);
		findViewById(R.id.no).setOnClickListener(this);
	}

	public void setListener(ExitDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Any click other than yes counts as negative; neither branch dismisses the dialog, which
		// is left to the listener.
		if (v.getId() == R.id.yes) {
			listener.onPositive();
		} else {
			listener.onNegative();
		}
	}
}
