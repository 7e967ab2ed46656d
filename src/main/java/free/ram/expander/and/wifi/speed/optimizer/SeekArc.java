/*
 * setProgress clamps to 0..100 and redraws; onDraw paints the full track and, over it, the same
 * arc with its sweep cut to that share. Angles run clockwise from three o'clock, so a start of 135
 * and a sweep of 270 leave a 90-degree gap centred at the bottom.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: a grey arc track and, over it, a progress arc of 0 to 100.
 */
public class SeekArc extends View {

	private static final float START_ANGLE = 135;
	private static final float SWEEP_ANGLE = 270;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private int progress;

	public SeekArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 8 dp converted to pixels, so the stroke has the same physical width on every density.
		float strokeWidth = 8 * getResources().getDisplayMetrics().density;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(strokeWidth);
		trackPaint.setColor(0xFFCFD8DC);
		progressPaint.set(trackPaint);
		progressPaint.setColor(0xFFFF7043);
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = trackPaint.getStrokeWidth();
		// Insetting by a whole stroke width keeps the stroke, which straddles the arc, inside the
		// view.
		float size = Math.min(getWidth(), getHeight()) - 2 * inset;
		arcBounds.set(0, 0, size, size);
		arcBounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
		canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
		// For example, progress 50 sweeps 135 degrees.
		canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / 100, false, progressPaint);
	}
}
