// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

/** A dialog that edits a map of the SDK's debug settings. */
public final class SettingsDialog {
    public Map<String, String> settings = new HashMap<>();
    public static Map<String, String> getSettingsMap(SettingsDialog dialog) { return dialog.settings; }
    public static void saveSettings(SettingsDialog dialog, Map<String, String> settings) { dialog.settings = settings; }
}
