/*
 * Runs the start screen: two gauges for battery temperature and used RAM, a native ad, a randomly
 * chosen store listing panel, three tips panels and the ripple button that opens Scanner. onCreate
 * wires the views to SeekArcHolder objects kept as view tags, loads the ads and an HTML asset into
 * DeviceStats, and hides the lower part until the upper layout's slide-in ends. onStart fills both
 * gauges each time the screen becomes visible, and tapping a gauge refills it with a zoom effect.
 * Back shows a loaded interstitial, then an exit dialog.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;

import dialog.ExitDialog;

public class FirstScreen extends Activity implements View.OnClickListener, Animation.AnimationListener {

	LinearLayout webViewLayout;
	RippleView rectRipple;
	View upperLayout;
	/**
	 * Gauge views for temperature and RAM, built in onCreate. onStart reads them, and the activity
	 * lifecycle runs onCreate first, so they exist by then.
	 */
	SeekArcHolder tempHolder;
	SeekArcHolder ramHolder;

	InterstitialAd interstitialAd;

	/**
	 * Same exit confirmation as AlreadyClean: positive finishes this activity, negative closes the
	 * dialog, neutral does nothing, and the dialog cannot be dismissed any other way.
	 */
	private void showExitDialog() {
		final ExitDialog dialog = DeviceStats.createExitDialog(this, getString(R.string.ExitTitle), getString(R.string.ExitMessage));
		dialog.setListener(new ExitDialog.ExitDialogListener() {
			@Override
			public void onNeutral() {
			}

			@Override
			public void onPositive() {
				dialog.cancel();
				finish();
			}

			@Override
			public void onNegative() {
				dialog.cancel();
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Reads the last sticky battery broadcast. registerReceiver with a null receiver registers
	 * nothing and only returns the current ACTION_BATTERY_CHANGED intent. That intent's
	 * EXTRA_TEMPERATURE becomes the gauge value after DeviceStats converts it.
	 */
	public void updateTemperature(SeekArcHolder seekarcHolder) 
	{
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = registerReceiver(null, ifilter);
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		float tempr = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The TempUnit preference defaults to C; any other value, compared ignoring case, is shown
		// in Fahrenheit.
		String temperatureUnit = prefs.getString("TempUnit", "C");
		if (temperatureUnit.equalsIgnoreCase("C")) 
		{
			float temp = DeviceStats.toCelsius(tempr);
			seekarcHolder.progressText.setText("" + temp);
			seekarcHolder.unitText.setText("°C");
			// The final value is written to the text first, then ProgressAnimator runs the text
			// and arc up from 0 to it.
			ProgressAnimator.animateProgress(seekarcHolder.progressText, 0, temp, "", 10, this, seekarcHolder.seekArc);
		}
		else 
		{
			float temp = DeviceStats.toFahrenheit(tempr);
			seekarcHolder.progressText.setText("" + temp);
			seekarcHolder.unitText.setText("°F");
			ProgressAnimator.animateProgress(seekarcHolder.progressText, 0, temp, "", 10, this, seekarcHolder.seekArc);
		}
	}
	void updateRamUsage(SeekArcHolder seekarcHolder) 
	{
		long totalRAM = DeviceStats.getTotalRam();
		// The arithmetic is on longs, so the percent is truncated before it becomes a float: with
		// 3000 total and 1000 available, 2000 * 100 / 3000 gives 66, not 66.67.
		float usedPercent = ((DeviceStats.getTotalRam() - DeviceStats.getAvailableRam(this)) * 100L) / totalRAM;
		ProgressAnimator.animateProgress(seekarcHolder.progressText, 0, usedPercent, "", 10, this, seekarcHolder.seekArc);
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// Runs when the upper layout's slide-in ends; the web view area and ripple button, hidden
		// in onCreate, appear now with their own slide animations.
		webViewLayout.setVisibility(View.VISIBLE);
		rectRipple.setVisibility(View.VISIBLE);
		webViewLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
		rectRipple.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top1));
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
	}

	@Override
	public void onBackPressed() 
	{
		// An interstitial that is still loading is not shown; the exit dialog follows in either
		// case.
		if (interstitialAd != null) 
		{
			if (interstitialAd.isLoaded()) 
			{
				interstitialAd.show(); 
			}
		}
		showExitDialog();
	}

	@Override
	public void onClick(View v) 
	{
		Intent i;
		switch (v.getId()) 
		{
		case R.id.seekArcContainer:
			// The tag set in onCreate carries that gauge's holder, so one update method serves
			// whichever gauge was tapped.
			v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
			updateTemperature((SeekArcHolder) v.getTag());
			break;

		case R.id.seekArcContainerforRAM:

			v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_out));
			updateRamUsage((SeekArcHolder) v.getTag());
			break;

		case R.id.containerAds:
			String packageName;
			int num;
			// The tag is the random number from onCreate, between 1 and 7; each value opens one
			// fixed store listing through an ACTION_VIEW intent on a web URL.
			num = (Integer) v.getTag();
			switch (num) {
			case 1:
				packageName = "com.examplesoft.fast.power.battery.charging";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 2:
				packageName = "com.examplesoft.battery.saver.master";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 3:
				packageName = "com.examplesoft.memory.cleaner.speed.master.junk.remover";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 4:
				packageName = "com.examplesoft.wifi.hotspot.portable.internet.sharing";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 5:
				packageName = "com.examplesoft.flashlight.torch.led.illuminator";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 6:
				packageName = "com.sampleworks.portable.wifi.hotspot.tethering";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;

			case 7:
				packageName = "com.sampleworks.moderncombat.assault.commando";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				break;
			}
			break;

		case R.id.rect:
			// finish removes this screen, so leaving Scanner does not come back here; the
			// transition is overridden after both calls so it applies to this switch.
			i = new Intent(this, Scanner.class);
			startActivity(i);
			finish();
			overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			break;

		// Tips panels open Help with value 1 for cooler, 3 for fire and 2 for overheating.
		case R.id.containerCooler:
			i = new Intent(this, Help.class);
			i.putExtra("value", 1);
			startActivity(i);
			break;
		case R.id.containerfire:
			i = new Intent(this, Help.class);
			i.putExtra("value", 3);
			startActivity(i);
			break;

		case R.id.containerOverheating:
			i = new Intent(this, Help.class);
			i.putExtra("value", 2);
			startActivity(i);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.first_screen);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));



		// DeviceStats is set up here, before onStart reads RAM figures through it.
		DeviceStats.init(this);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.interstitial_id));

		interstitialAd.loadAd(new AdRequest.Builder().build());

		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());

		webViewLayout = (LinearLayout) findViewById(R.id.webViewLayout);
		upperLayout = findViewById(R.id.upperLayout);
		rectRipple = (RippleView) findViewById(R.id.rect);
		rectRipple.setOnClickListener(this);

		tempHolder = new SeekArcHolder();
		tempHolder.seekArc = (SeekArc) findViewById(R.id.seekArc);
		tempHolder.progressText = (TextView) findViewById(R.id.seekArcProgress);
		tempHolder.unitText = (TextView) findViewById(R.id.seekArcProgressSign);
		FrameLayout temperatureContainer = (FrameLayout) findViewById(R.id.seekArcContainer);
		temperatureContainer.setTag(tempHolder);

		ramHolder = new SeekArcHolder();
		ramHolder.seekArc = (SeekArc) findViewById(R.id.seekArcforRAM);
		ramHolder.progressText = (TextView) findViewById(R.id.seekArcProgressforRAM);
		ramHolder.unitText = (TextView) findViewById(R.id.seekArcProgressSignforRAM);
		FrameLayout ramContainer = (FrameLayout) findViewById(R.id.seekArcContainerforRAM);
		ramContainer.setTag(ramHolder);

		RelativeLayout adsContainer = (RelativeLayout) findViewById(R.id.containerAds);
		// Math.random returns a value in [0, 1), so the tag is between 1 and 7. For example, 0.5 *
		// 7 = 3.5, cast to 3, plus 1 gives 4.
		adsContainer.setTag(1 + (int) (Math.random() * 7));
		adsContainer.setOnClickListener(this);
		RelativeLayout coolerContainer = (RelativeLayout) findViewById(R.id.containerCooler);
		RelativeLayout fireContainer = (RelativeLayout) findViewById(R.id.containerfire);
		RelativeLayout overHeatingContainer = (RelativeLayout) findViewById(R.id.containerOverheating);
		coolerContainer.setOnClickListener(this);
		fireContainer.setOnClickListener(this);
		overHeatingContainer.setOnClickListener(this);
		temperatureContainer.setOnClickListener(this);
		ramContainer.setOnClickListener(this);

		// The HTML asset is handed to DeviceStats; if it cannot be opened, the stack trace is
		// printed and the screen carries on without it.
		try
		{

			DeviceStats.loadHtml(getAssets().open("cooler_th.html"));
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		// This activity is the listener, so onAnimationEnd reveals the lower views once this
		// animation finishes. Hiding them right after the start still takes effect, since onCreate
		// ends before the first frame is drawn.
		Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
		startAnimation.setAnimationListener(this);
		upperLayout.startAnimation(startAnimation);
		webViewLayout.setVisibility(View.GONE);
		rectRipple.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) 
	{
		Intent i;
		switch (item.getItemId()) 
		{
		case R.id.sound:
			i = new Intent(this, Setting.class);
			startActivity(i);
			overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// Logs a screen view on every resume, including returns from Help or Setting.
		AnalyticsApplication.getInstance().trackScreen("First Screen of RAM Booster Examplesoft");
	}

	@Override
	protected void onStart() 
	{
		// The gauges refresh on every start, so coming back from another screen shows fresh
		// temperature and RAM values.
		super.onStart();
		updateTemperature(tempHolder);
		updateRamUsage(ramHolder);
	}

}
