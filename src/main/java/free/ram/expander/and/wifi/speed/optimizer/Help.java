/*
 * Shows one tip page chosen by the integer "value" extra, with a title, short description and
 * icon, plus a running ripple animation and a native ad.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help1);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));
		// getExtras is used directly, so callers must attach extras; the screens here all put
		// "value".
		Bundle b = getIntent().getExtras();
		// Callers pass 1, 2 or 3; getInt yields 0 when the key is missing, which falls to the
		// default case.
		int value = b.getInt("value");

		TextView title = (TextView) findViewById(R.id.title);
		TextView shortDes = (TextView) findViewById(R.id.shortDescription);
		ImageView titleIcon = (ImageView) findViewById(R.id.icon);
		RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.help);
		
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());
		
		rippleBackground.startRippleAnimation();
		// Value 1 shows the cooler tip, 2 overheating and 3 fire; any other value, 0 included,
		// shows the overheating page, the same as 2.
		switch (value) 
		{
		case 1:
			title.setText(getString(R.string.CoolerTitle));
			shortDes.setText(getString(R.string.CoolerDes));
			titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.cooling));
			break;

		case 2:
			title.setText(getString(R.string.OverheatTitle));
			shortDes.setText(getString(R.string.OverheatDes));
			titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
			break;

		case 3:
			title.setText(getString(R.string.FireTitle));
			shortDes.setText(getString(R.string.FireDes));
			titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.burning));
			break;

		default:
			title.setText(getString(R.string.OverheatTitle));
			shortDes.setText(getString(R.string.OverheatDes));
			titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
			break;
		}
	}

}
