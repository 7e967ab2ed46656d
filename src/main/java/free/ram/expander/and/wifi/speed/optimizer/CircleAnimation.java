/*
 * Shows three nested circles rotating in alternating directions: the outer and inner ones
 * anticlockwise and the middle one clockwise.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class CircleAnimation extends Activity 
{
	RelativeLayout outerCircle;
	RelativeLayout middleCircle;
	RelativeLayout innerCircle;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.circle_animation);
		outerCircle = (RelativeLayout) findViewById(R.id.outerCircle);
		middleCircle = (RelativeLayout) findViewById(R.id.middleCircle);
		innerCircle = (RelativeLayout) findViewById(R.id.innerCircle);
		// setAnimation only attaches each rotation to its view; the rotations are started in
		// onResume.
		outerCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise));
		middleCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise));
		innerCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise));
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Starting them here rather than in onCreate restarts all three rotations every time the
		// activity comes back to the foreground.
		outerCircle.getAnimation().start();
		middleCircle.getAnimation().start();
		innerCircle.getAnimation().start();
	}

}
