package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hit builders of Google Play services analytics, under their shrunk names:
 * c().a() builds a screen-view hit.
 */
public class f {

	public static class c {
		public Map<String, String> a() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("type", "screenview");
			return hit;
		}
	}
}
