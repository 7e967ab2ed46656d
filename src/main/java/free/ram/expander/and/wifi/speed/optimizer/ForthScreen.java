/*
 * Shows the result after cleaning: the number of apps from the totalApps extra followed by the
 * lockandLeave string, a native ad and three tips panels. As in AlreadyClean, the panels start
 * hidden and appear one after another through chained bottom_to_top animations set off by the
 * action bar. Tapping a panel opens Help with the tip number. The back key moves on to
 * AlreadyClean instead of closing the app, showing the interstitial first if it has loaded.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ForthScreen extends Activity implements View.OnClickListener {
	/**
	 * Loaded in onCreate and shown on back only if loading has finished.
	 */
	InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// AlreadyClean is started before this activity finishes, so back always leads there. The
		// interstitial, if loaded, shows on top, and the custom transition is applied after
		// finish.
		Intent i = new Intent(this, AlreadyClean.class);
		startActivity(i);
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show(); 
			}
		}
		finish();
		overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);

	}

	// onClick method for detail view to start
	@Override
	public void onClick(View v) {
		Intent i;
		// Panel ids map to Help's value extra: cooler 1, fire 3, overheating 2.
		switch (v.getId()) {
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.forth_screen);
		// The starting intent must carry extras; a missing totalApps key reads as 0.
		Bundle b = getIntent().getExtras();
		int totalApps = b.getInt("totalApps");
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.interstitial_id)); // passing
																	// unique
																	// ad id
		interstitialAd.loadAd(new AdRequest.Builder().build()); // loading an ad in
												// interstitialAd

		final RelativeLayout actionBarLayout = (RelativeLayout) findViewById(R.id.actionBar);
		final RelativeLayout adsContainer = (RelativeLayout) findViewById(R.id.containerAds);
		final RelativeLayout coolerContainer = (RelativeLayout) findViewById(R.id.containerCooler);
		final RelativeLayout fireContainer = (RelativeLayout) findViewById(R.id.containerfire);
		final RelativeLayout overheatingContainer = (RelativeLayout) findViewById(R.id.containerOverheating);

		coolerContainer.setOnClickListener(this);
		fireContainer.setOnClickListener(this);
		overheatingContainer.setOnClickListener(this);

		// Hiding all four panels lets the chain below reveal them in turn.
		adsContainer.setVisibility(View.GONE);
		coolerContainer.setVisibility(View.GONE);
		fireContainer.setVisibility(View.GONE);
		overheatingContainer.setVisibility(View.GONE);
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());
		
		
		
		final TextView killedApps = (TextView) findViewById(R.id.killApps);
		// The count comes first and the string is appended, so 5 gives "5" followed by the
		// lockandLeave text.
		killedApps.setText(totalApps + getString(R.string.lockandLeave));
		// The reveal order is action bar, ads panel, overheating, cooler, fire. Each step makes
		// its view visible and starts a new Animation on it when the previous one ends.
		Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
		startAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				adsContainer.setVisibility(View.VISIBLE);
				final Animation startAnimation = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
				startAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						overheatingContainer.setVisibility(View.VISIBLE);
						final Animation startAnimation = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
						startAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationEnd(Animation animation) {
								coolerContainer.setVisibility(View.VISIBLE);
								final Animation startAnimation = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
								startAnimation.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationEnd(Animation animation) {
										fireContainer.setVisibility(View.VISIBLE);
										final Animation startAnimation = AnimationUtils.loadAnimation(ForthScreen.this,
												R.anim.bottom_to_top);
										// Last step of the chain, so no listener is attached.
										fireContainer.startAnimation(startAnimation);
									}

									@Override
									public void onAnimationRepeat(Animation animation) {
									}

									@Override
									public void onAnimationStart(Animation animation) {
									}
								});
								coolerContainer.startAnimation(startAnimation);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationStart(Animation animation) {
							}
						});
						overheatingContainer.startAnimation(startAnimation);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				adsContainer.startAnimation(startAnimation);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		// Starting the action bar animation sets off the whole chain.
		actionBarLayout.startAnimation(startAnimation);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs the screen view on each resume, including returns from Help.
		AnalyticsApplication.getInstance().trackScreen("Forth Screen of RAM Booster Examplesoft");
	}

}
