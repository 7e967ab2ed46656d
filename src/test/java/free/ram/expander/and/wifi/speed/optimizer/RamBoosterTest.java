/*
 * Drives the real activities through Robolectric: the device is faked through shadows and a sticky
 * broadcast, each screen is built with an ActivityController, and results are read from views,
 * started intents and log lines. Posted work such as the gauges' counting runs only when the main
 * looper is idled, so runFor advances its clock after each action. Ads and analytics are checked
 * through the messages their classes log under the tags Ads and Tracker.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's jobs (../shared/PROJECT.md), each tried as a user would, on a battery at 34.5 °C and
 * 1000 bytes of memory with 333 available.
 */
@RunWith(RobolectricTestRunner.class)
public class RamBoosterTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

	@Before
	public void playDevice() {
		setBatteryTemperature(345);
		// (1000 - 333) / 1000 is 66.7 % in use, which the RAM gauge test expects as 66.
		setMemory(1000, 333);
	}

	private void setBatteryTemperature(int tenths) {
		// A sticky intent is kept and replaces the previous one, so a later registration for
		// ACTION_BATTERY_CHANGED gets the latest reading.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
	}

	private void setMemory(long total, long available) {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = total;
		memory.availMem = available;
		shadowOf(activityManager).setMemoryInfo(memory);
	}

	private static void runFor(long millis) {
		// Runs everything posted to the main looper that falls due within millis of simulated
		// time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static Intent nextStarted(Activity screen, Class<?> expected) {
		// Takes the oldest started intent off the shadow's queue, so calls must follow the order
		// in which the screen started activities.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private FirstScreen startFirstScreen() {
		// setup runs create, start, postCreate, resume and visible; the five seconds let the
		// gauges finish counting before any text is read.
		FirstScreen screen = Robolectric.buildActivity(FirstScreen.class).setup().get();
		runFor(5000);
		return screen;
	}

	// Job 1: start.
	@Test
	public void launcherOpensFirstScreenThenRevealsTipsAndScanButton() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(FirstScreen.class.getName(), launch.getComponent().getClassName());
		assertTrue(app instanceof AnalyticsApplication);
		// Stopping short of visible lets the test see rect still hidden before the window is
		// shown.
		ActivityController<FirstScreen> controller = Robolectric.buildActivity(FirstScreen.class, launch).create().start().resume();
		FirstScreen screen = controller.get();
		assertEquals(View.GONE, screen.findViewById(R.id.rect).getVisibility());
		controller.visible();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rect).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.webViewLayout).getVisibility());
	}

	// Job 2: temperature gauge.
	@Test
	public void temperatureGaugeShowsCelsiusAndReadsAgainOnTap() {
		FirstScreen screen = startFirstScreen();
		assertEquals("34.5", text(screen, R.id.seekArcProgress));
		assertEquals("°C", text(screen, R.id.seekArcProgressSign));
		// The new reading must appear after a tap on the gauge, once the count has run.
		setBatteryTemperature(402);
		screen.findViewById(R.id.seekArcContainer).performClick();
		runFor(5000);
		assertEquals("40.2", text(screen, R.id.seekArcProgress));
	}

	// Job 3: RAM gauge.
	@Test
	public void ramGaugeShowsPercentInUseAndReadsAgainOnTap() {
		FirstScreen screen = startFirstScreen();
		assertEquals("66", text(screen, R.id.seekArcProgressforRAM));
		setMemory(1000, 500);
		// 500 of 1000 available is 50 % in use.
		screen.findViewById(R.id.seekArcContainerforRAM).performClick();
		runFor(5000);
		assertEquals("50", text(screen, R.id.seekArcProgressforRAM));
	}

	// Job 4: tips page.
	@Test
	public void tipsPageIsShownInTheWebView() {
		FirstScreen screen = startFirstScreen();
		// The same first child of webViewLayout that DeviceStats.loadHtml fills.
		WebView webView = (WebView) ((ViewGroup) screen.findViewById(R.id.webViewLayout)).getChildAt(0);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", page.baseUrl);
		assertTrue(page.data.contains("Tips to keep your phone cool"));
	}

	// Jobs 5 and 6: the scan and the result screen.
	private Intent scan(String... processPackages) {
		ActivityManager.RunningAppProcessInfo[] processes = new ActivityManager.RunningAppProcessInfo[processPackages.length];
		for (int i = 0; i < processes.length; i++) {
			// Each process gets a distinct name (package plus index), pid i and its package as the
			// only pkgList entry, so a repeated package stands for two processes of one app.
			processes[i] = new ActivityManager.RunningAppProcessInfo(processPackages[i] + i, i, new String[] { processPackages[i] });
		}
		shadowOf(activityManager).setProcesses(Arrays.asList(processes));
		FirstScreen first = startFirstScreen();
		// Clicking rect must both finish FirstScreen and start Scanner.
		first.findViewById(R.id.rect).performClick();
		assertTrue(first.isFinishing());
		Scanner scanner = Robolectric.buildActivity(Scanner.class, nextStarted(first, Scanner.class)).setup().get();
		assertFalse(scanner.isFinishing());
		// 5000 ms passes Scanner's 4000 ms delay, so the switch has run.
		runFor(5000);
		assertTrue(scanner.isFinishing());
		return shadowOf(scanner).getNextStartedActivity();
	}

	@Test
	public void scanClosesOtherAppsAndOpensTheResultWithTheirCount() {
		String own = app.getPackageName();
		// The own package is dropped and com.a is counted once, so three are reported.
		Intent result = scan(own, "com.a", "com.a", "com.b", "com.c");
		assertEquals(ForthScreen.class.getName(), result.getComponent().getClassName());
		assertEquals(3, result.getIntExtra("totalApps", 0));
		// The shadow keeps only the last package passed to killBackgroundProcesses, and the set's
		// order is not fixed, so any of the three may come last.
		assertTrue(Arrays.asList("com.a", "com.b", "com.c").contains(shadowOf(activityManager).getBackgroundPackage()));

		ForthScreen screen = assertTilesRevealed(Robolectric.buildActivity(ForthScreen.class, result));
		assertEquals("3" + app.getString(R.string.lockandLeave), text(screen, R.id.killApps));
		// Back on the result screen must lead to AlreadyClean and close the result.
		screen.onBackPressed();
		nextStarted(screen, AlreadyClean.class);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void scanWithNothingToCloseOpensAlreadyClean() {
		Intent result = scan(app.getPackageName());
		assertEquals(AlreadyClean.class.getName(), result.getComponent().getClassName());
		// Nothing else was running, so the app's own package was never passed to
		// killBackgroundProcesses.
		assertNotEquals(app.getPackageName(), shadowOf(activityManager).getBackgroundPackage());
	}

	/** The ads and the tiles are hidden until the screen shows and its chain of animations has run. */
	private static <T extends Activity> T assertTilesRevealed(ActivityController<T> controller) {
		int[] ids = { R.id.containerAds, R.id.containerOverheating, R.id.containerCooler, R.id.containerfire };
		// Stopping before visible shows the views still hidden; visible is the step the reveal is
		// expected to follow.
		T screen = controller.create().start().resume().get();
		for (int id : ids) {
			assertEquals(View.GONE, screen.findViewById(id).getVisibility());
		}
		controller.visible();
		for (int id : ids) {
			assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
		}
		return screen;
	}

	// Job 7: already clean.
	@Test
	public void alreadyCleanShowsItsTextAndRevealsTheTiles() {
		AlreadyClean screen = assertTilesRevealed(Robolectric.buildActivity(AlreadyClean.class));
		assertTrue(text(screen, R.id.killApps).contains("Already clean"));
	}

	// Job 8: help topics.
	@Test
	public void tilesOpenTheirHelpTopicsOnEveryScreen() {
		Activity[] screens = { startFirstScreen(),
				Robolectric.buildActivity(ForthScreen.class, new Intent(app, ForthScreen.class).putExtra("totalApps", 1)).setup().get(),
				Robolectric.buildActivity(AlreadyClean.class).setup().get() };
		int[] tiles = { R.id.containerCooler, R.id.containerOverheating, R.id.containerfire };
		int[] titles = { R.string.CoolerTitle, R.string.OverheatTitle, R.string.FireTitle };
		for (Activity screen : screens) {
			for (int i = 0; i < tiles.length; i++) {
				// Each tap must start Help, and the title shows which topic the intent carried;
				// the same three tiles are tried on all three screens.
				screen.findViewById(tiles[i]).performClick();
				Help help = Robolectric.buildActivity(Help.class, nextStarted(screen, Help.class)).setup().get();
				assertEquals(app.getString(titles[i]), text(help, R.id.title));
			}
		}
		// Help started directly with value 7 must show the overheating description.
		Help other = Robolectric.buildActivity(Help.class, new Intent(app, Help.class).putExtra("value", 7)).setup().get();
		assertEquals(app.getString(R.string.OverheatDes), text(other, R.id.shortDescription));
	}

	// Job 9: settings.
	@Test
	public void menuOpensSettingWhereFahrenheitIsChosen() {
		ActivityController<FirstScreen> controller = Robolectric.buildActivity(FirstScreen.class).setup();
		FirstScreen screen = controller.get();
		// R.id.sound is the menu item that opens Setting.
		shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.sound, 0);
		Setting setting = Robolectric.buildActivity(Setting.class, nextStarted(screen, Setting.class)).setup().get();
		ListPreference unit = (ListPreference) setting.findPreference("TempUnit");
		assertEquals("C", unit.getValue());
		// Position 0 of the preference screen is TempUnit; clicking it opens its choice dialog.
		setting.getPreferenceScreen().onItemClick(setting.getListView(), null, 0, 0);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// The second entry is the one the °F expectation below relies on.
		shadowOf(choice).clickOnItem(1);
		// The list posts its dismissal on a window that Robolectric does not attach: dismiss as it would.
		choice.dismiss();
		// Runs the posted dismissal callbacks, so the choice is stored before FirstScreen comes
		// back.
		shadowOf(getMainLooper()).idle();
		setting.finish();
		// Returning from Setting: the expectations require FirstScreen to use the new unit after
		// this restart and resume.
		controller.pause().stop().restart().start().resume();
		runFor(5000);
		// The same 345 tenths in Fahrenheit: 345 * 9 / 5 + 320 = 941, shown as 94.1.
		assertEquals("94.1", text(screen, R.id.seekArcProgress));
		assertEquals("°F", text(screen, R.id.seekArcProgressSign));
	}

	// Job 10: exit dialog.
	@Test
	public void backAsksBeforeLeavingAndOnlyYesCloses() {
		FirstScreen screen = startFirstScreen();
		screen.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Neither Back nor a touch outside the dialog, at -50, -50, may close it.
		dialog.onBackPressed();
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
		assertTrue(dialog.isShowing());
		// No closes the dialog but keeps the screen; only Yes finishes it.
		dialog.findViewById(R.id.no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(screen.isFinishing());

		AlreadyClean clean = Robolectric.buildActivity(AlreadyClean.class).setup().get();
		clean.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(clean.isFinishing());
	}

	// Job 11: promotion.
	@Test
	public void adsContainerOpensTheStoreListingOfItsTaggedApp() {
		FirstScreen screen = startFirstScreen();
		View ads = screen.findViewById(R.id.containerAds);
		int tag = (Integer) ads.getTag();
		// The tag must lie from 1 to 7; setting it to 3 fixes which listing the click has to open
		// as a VIEW intent.
		assertTrue(tag >= 1 && tag <= 7);
		ads.setTag(3);
		ads.performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.examplesoft.memory.cleaner.speed.master.junk.remover",
				store.getDataString());
	}

	// Jobs 12 and 13: ads and screen tracking.
	private static boolean logged(String tag, String message) {
		// Matches a substring, since a logged message may hold more than the checked part.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void firstScreenRequestsItsAds() {
		startFirstScreen();
		// The ad unit comes from the interstitial_id string, so a changed resource still matches.
		assertTrue(logged("Ads", "interstitial ad requested for " + app.getString(R.string.interstitial_id)));
		assertTrue(logged("Ads", "native ad requested"));
	}

	@Test
	public void resumedScreensSendTheirScreenViews() {
		startFirstScreen();
		// Tracker logs the hit map and then the screen name, so a screen view prints as
		// {type=screenview} followed by the name; matching from screenview} checks both.
		assertTrue(logged("Tracker", "screenview} First Screen of RAM Booster Examplesoft"));
		// ForthScreen gets a totalApps extra, as the scan would give it.
		Robolectric.buildActivity(ForthScreen.class, new Intent(app, ForthScreen.class).putExtra("totalApps", 1)).setup();
		assertTrue(logged("Tracker", "screenview} Forth Screen of RAM Booster Examplesoft"));
	}
}
