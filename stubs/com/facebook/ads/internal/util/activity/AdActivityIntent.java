// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.internal.util.activity;

import android.content.Context;
import android.content.Intent;

/** The intent that opens the SDK's full-screen ad activity. */
public class AdActivityIntent extends Intent {
    public AdActivityIntent(Context context, Class<?> activityClass) { super(context, activityClass); }
}
