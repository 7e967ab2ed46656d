/*
 * Keeps a static reference to the running Application so activities can log screen views through
 * Google Analytics. The app-scope tracker comes from AnalyticsHelper, which onCreate initializes
 * before its first use.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

	public static final String TAG = AnalyticsApplication.class.getSimpleName();

	/**
	 * Set in onCreate, which Android runs before any activity, so activities calling getInstance
	 * in their own callbacks receive this object.
	 */
	private static AnalyticsApplication instance;

	public static synchronized AnalyticsApplication getInstance() {

		return instance;
	}

	public void trackScreen(String screenName) 
	{
		Tracker tracker = getTracker();
		// The screen name is set on the tracker and a hit is sent; then local hits are dispatched.
		tracker.setScreenName(screenName); 
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

		GoogleAnalytics.getInstance(this).dispatchLocalHits();
	}
	
	public synchronized Tracker getTracker() 
	{
		return AnalyticsHelper.getInstance().getTracker(AnalyticsHelper.TrackerScope.APP); 
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AnalyticsHelper.initialize(this); 
		AnalyticsHelper.getInstance().getTracker(AnalyticsHelper.TrackerScope.APP); 
	}
}
