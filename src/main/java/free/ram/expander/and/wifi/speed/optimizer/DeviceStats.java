/*
 * Static helpers for the activities: memory figures from the ActivityManager, conversion of
 * battery readings, and loading an HTML page into a web view. init must run before getTotalRam or
 * loadHtml, and a later init from another screen redirects both; getAvailableRam takes its context
 * instead.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import dialog.ExitDialog;

/**
 * Memory and battery figures of the device, and the screen parts that the activities share.
 * init keeps the screen that getTotalRam and loadHtml work on.
 */
public class DeviceStats {

	private static Activity activity;

	public static void init(Activity activity) {
		DeviceStats.activity = activity;
	}

	public static ExitDialog createExitDialog(Activity activity, String title, String message) {
		return new ExitDialog(activity, title, message);
	}

	/** Total memory in bytes. */
	public static long getTotalRam() {
		return getMemoryInfo(activity).totalMem;
	}

	/** Available memory in bytes. */
	public static long getAvailableRam(Context context) {
		return getMemoryInfo(context).availMem;
	}

	private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		return memoryInfo;
	}

	/** The battery reports tenths of a degree Celsius; the result is rounded to one decimal. */
	public static float toCelsius(float raw) {
		// For example, 345 gives 34.5, and 344.6 first rounds to 345.
		return Math.round(raw) / 10f;
	}

	public static float toFahrenheit(float raw) {
		// raw * 9 / 5 gives tenths of a degree Fahrenheit above 32, and 320 adds those 32 degrees
		// in tenths: 345 gives 621 + 320 = 941, returned as 94.1.
		return Math.round(raw * 9 / 5 + 320) / 10f;
	}

	/** Reads the page whole, closes the stream and shows the page in the web view of webViewLayout. */
	public static void loadHtml(InputStream in) throws IOException {
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int count; (count = in.read(buffer)) != -1;) {
				html.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.webViewLayout)).getChildAt(0);
		// The asset base URL lets the page load files from the app's assets by relative path.
		webView.loadDataWithBaseURL("file:///android_asset/", html.toString("UTF-8"), "text/html", "UTF-8", null);
	}
}
