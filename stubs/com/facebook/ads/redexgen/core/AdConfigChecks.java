// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the SDK's settings; they are kept in the host's shared preferences. */
public final class AdConfigChecks {
    public static SharedPreferences getStore(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.facebook.ads.redexgen.settings", Context.MODE_PRIVATE);
    }
    public static boolean isInAppBrowserEnabled(Context context) { return getStore(context).getBoolean("in_app_browser_enabled", true); }
    public static boolean isAdReportingEnabled(Context context) { return getStore(context).getBoolean("ad_reporting_enabled", false); }
}
