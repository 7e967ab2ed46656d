/*
 * A down touch resets the circle to the touch point with radius 0 and alpha 128. Each following
 * draw paints it over the children, then widens and fades it and asks for another frame, until
 * alpha reaches 0 after 16 frames.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A container whose touch draws a circle that grows from the touch point and fades. Clicks go to
 * its OnClickListener as usual.
 */
public class RippleView extends RelativeLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float x;
	private float y;
	private float radius;
	private int alpha;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFFFFFF);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x = event.getX();
			y = event.getY();
			radius = 0;
			alpha = 128;
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (alpha > 0) {
			paint.setAlpha(alpha);
			canvas.drawCircle(x, y, radius, paint);
			// The radius grows by a sixteenth of the width per frame: on a 320-pixel-wide view the
			// circle is drawn at radius 0, then 20, and so on up to 300.
			radius += getWidth() / 16f;
			alpha -= 8;
			postInvalidateOnAnimation();
		}
	}
}
