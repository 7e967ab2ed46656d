/*
 * Sets up the device as described, then looks up the launcher activity through the package manager
 * rather than naming it, builds it with its launch intent and lets five seconds of posted work run
 * before reading the screen. NATIVE graphics mode is what makes drawing into the bitmap give real
 * pixels, and the qualifiers fix the screen's size and density.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): Robolectric is the app's host here. This plays the device (a battery at
 * -Dtemperature tenths of a degree Celsius, this machine's memory from /proc/meminfo), opens the
 * app's launcher activity, lets its animations finish, prints the texts the screen shows and
 * writes target/start.png. No clicks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 300)));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			// A line such as "MemTotal: 16318412 kB" splits into name, number and unit, and the kB
			// figure is multiplied by 1024.
			String[] field = line.split("\\s+");
			if (field[0].equals("MemTotal:")) {
				memory.totalMem = Long.parseLong(field[1]) * 1024;
			} else if (field[0].equals("MemAvailable:")) {
				// A kernel without MemAvailable leaves availMem at 0.
				memory.availMem = Long.parseLong(field[1]) * 1024;
			}
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The unchecked cast is what the SuppressWarnings covers.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

		System.out.println(launcher.getSimpleName() + " shows:");
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist; try-with-resources closes the file even if
		// compress fails.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the screen: target/start.png");
	}

	private static void printTexts(View view) {
		// isShown is false if the view or any ancestor is hidden, so text under hidden groups is
		// skipped; a shown TextView is printed without descending further.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
