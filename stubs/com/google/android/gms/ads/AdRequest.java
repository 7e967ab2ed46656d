package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services ads (no ad network here): an ad request, which carries nothing.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
