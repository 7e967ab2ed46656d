package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Play services ads (no ad network here): an empty view that logs its request.
 */
public class NativeExpressAdView extends View {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs here; the library's view loads an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "native ad requested");
	}
}
