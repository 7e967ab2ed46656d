/*
 * Only three package-private view fields, with no logic of its own.
 */
package free.ram.expander.and.wifi.speed.optimizer;

import android.widget.TextView;

/**
 * The views of one gauge, kept as the tag of its container.
 */
public class SeekArcHolder {
	SeekArc seekArc;
	TextView progressText;
	TextView unitText;
}
