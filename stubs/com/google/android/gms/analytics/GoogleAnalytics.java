package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Play services analytics (no analytics server here): makes trackers, and
 * dispatchLocalHits has nothing left to send, since each hit is logged when it is sent.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * The library's newTracker takes a tracking ID or resource.
	 */
	public Tracker newTracker() {
		return new Tracker();
	}

	public void dispatchLocalHits() {
	}
}
