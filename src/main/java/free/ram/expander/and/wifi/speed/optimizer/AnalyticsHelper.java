/*
 * A process-wide singleton: initialize must run before getInstance returns anything but null, and
 * getTracker then creates a scope's tracker on its first call and returns that same one
 * afterwards.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps one analytics tracker for each scope, made on first use.
 */
public class AnalyticsHelper {

	public enum TrackerScope {
		APP
	}

	private static AnalyticsHelper instance;

	private final Context context;
	private final Map<TrackerScope, Tracker> trackers = new EnumMap<TrackerScope, Tracker>(TrackerScope.class);

	private AnalyticsHelper(Context context) {
		this.context = context;
	}

	public static synchronized void initialize(Context context) {
		// A second initialize replaces the instance, dropping the trackers cached so far.
		instance = new AnalyticsHelper(context);
	}

	public static synchronized AnalyticsHelper getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that two first calls for one scope cannot each make a tracker.
	 */
	public synchronized Tracker getTracker(TrackerScope scope) {
		Tracker tracker = trackers.get(scope);
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(context).newTracker();
			trackers.put(scope, tracker);
		}
		return tracker;
	}
}
