package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Google Play services analytics tracker (no analytics server here):
 * setScreenName sets the screen name, send logs the hit with it.
 */
public class Tracker {

	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * The library's send dispatches the hit instead of logging it.
	 */
	public void send(Map<String, String> hit) {
		Log.i("Tracker", hit + " " + screenName);
	}
}
