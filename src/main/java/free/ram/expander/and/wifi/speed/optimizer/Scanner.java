/*
 * onCreate closes the processes right away and only holds back the next screen: after SCAN_MILLIS,
 * a runnable on the main looper starts that screen with the count as the totalApps extra and
 * finishes the scan.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The scan: closes the background processes of the other running apps while the circles turn, then
 * opens ForthScreen with their count, or AlreadyClean when there was none.
 */
public class Scanner extends CircleAnimation {

	private static final long SCAN_MILLIS = 4000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int totalApps = closeBackgroundApps();
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(Scanner.this, totalApps == 0 ? AlreadyClean.class : ForthScreen.class);
				i.putExtra("totalApps", totalApps);
				startActivity(i);
				// Finishing takes the scan off the back stack, so Back on the result does not
				// return to it.
				finish();
				overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			}
		}, SCAN_MILLIS);
	}

	/** Returns the number of packages whose background processes were closed. */
	private int closeBackgroundApps() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// A set counts a package once however many processes list it: the app's own package,
		// com.a, com.a, com.b and com.c give 3 once the own package is removed.
		Set<String> packages = new HashSet<String>();
		for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
			Collections.addAll(packages, process.pkgList);
		}
		packages.remove(getPackageName());
		for (String packageName : packages) {
			activityManager.killBackgroundProcesses(packageName);
		}
		return packages.size();
	}
}
