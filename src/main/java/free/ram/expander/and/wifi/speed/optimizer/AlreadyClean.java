/*
 * Shows the result screen for a device that needs no cleaning: a fixed message, a native ad and
 * three tips panels that slide in one after another. onCreate hides the panels and starts a chain
 * of bottom_to_top animations. In that chain each panel is made visible and animated only when the
 * previous animation ends. Tapping a panel opens Help with a number that picks the tip. The menu
 * opens Setting, and the back key shows a loaded interstitial ad before an exit dialog.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import dialog.ExitDialog;

public class AlreadyClean extends Activity implements View.OnClickListener {


	/**
	 * Created and loaded in onCreate; onBackPressed shows it only once loading has finished, so an
	 * early back press goes straight to the dialog.
	 */
	InterstitialAd interstitialAd;

	
	/**
	 * Builds the exit confirmation through DeviceStats. The positive button closes the dialog and
	 * finishes this activity, the negative one only closes the dialog, and the neutral one does
	 * nothing.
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
		// With cancelling turned off, neither the back key nor a tap outside can dismiss the
		// dialog, so one of its buttons must be pressed.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// An interstitial that is still loading cannot be shown, so isLoaded is checked first; the
		// exit dialog is shown whether or not the ad appears.
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show(); 
			}
		}
		showExitDialog();
	}

	// onClick method for detail view to start
	@Override
	public void onClick(View v) {
		Intent i;
		// The extra "value" picks the page Help shows: 1 for the cooler tip, 2 for overheating and
		// 3 for fire, matching the cases in Help.onCreate.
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
		setContentView(R.layout.already_clean);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.interstitial_id)); 

		interstitialAd.loadAd(new AdRequest.Builder().build()); 

		final RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.actionBar);
		final RelativeLayout adsContainer = (RelativeLayout) findViewById(R.id.containerAds);
		final RelativeLayout coolerContainer = (RelativeLayout) findViewById(R.id.containerCooler);
		final RelativeLayout fireContainer = (RelativeLayout) findViewById(R.id.containerfire);
		final RelativeLayout overheatingContainer = (RelativeLayout) findViewById(R.id.containerOverheating);

		coolerContainer.setOnClickListener(this);
		fireContainer.setOnClickListener(this);
		overheatingContainer.setOnClickListener(this);

		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());
		// All four panels start hidden so the animation chain can reveal them one at a time;
		// without this they would be on screen before their turn.
		adsContainer.setVisibility(View.GONE);
		coolerContainer.setVisibility(View.GONE);
		fireContainer.setVisibility(View.GONE);
		overheatingContainer.setVisibility(View.GONE);
		
		

		final TextView killedApps = (TextView) findViewById(R.id.killApps);
		killedApps.setText(" Already clean \n Now lock your phone for effective cooling");

		// The reveal order is action bar, then ads panel, overheating, cooler and fire. Each
		// onAnimationEnd sets the next panel visible and starts a freshly loaded Animation on it,
		// so every view gets its own instance.
		Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
		startAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				adsContainer.setVisibility(View.VISIBLE);
				final Animation startAnimation = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
				startAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						overheatingContainer.setVisibility(View.VISIBLE);
						final Animation startAnimation = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
						startAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationEnd(Animation animation) {
								coolerContainer.setVisibility(View.VISIBLE);
								final Animation startAnimation = AnimationUtils.loadAnimation(AlreadyClean.this, R.anim.bottom_to_top);
								startAnimation.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationEnd(Animation animation) {
										fireContainer.setVisibility(View.VISIBLE);
										final Animation startAnimation = AnimationUtils.loadAnimation(AlreadyClean.this,
												R.anim.bottom_to_top);
										// The fire panel ends the chain, so its animation gets no
										// listener.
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
		actionBar.startAnimation(startAnimation);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		case R.id.sound:
			i = new Intent(this, Setting.class);
			startActivity(i);
			overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

}
