/*
 * Builds its whole screen from R.xml.settings; the platform saves changed values to the default
 * shared preferences, where other code reads them.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: the temperature unit that FirstScreen reads under "TempUnit".
 */
public class Setting extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
