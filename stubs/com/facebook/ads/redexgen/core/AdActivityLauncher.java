// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.util.activity.AdActivityIntent;

/** Starts the SDK's ad activity and other activities from an ad's context. */
public final class AdActivityLauncher {
    public static AdActivityIntent createAdActivityIntent(Context context) {
        return new AdActivityIntent(context.getApplicationContext(), AudienceNetworkActivity.class);
    }
    public static void startAdActivity(Context context, AdActivityIntent intent) {
        context.getApplicationContext().startActivity(intent);
    }
    /** Starts the intent, as a new task unless the context is an activity. */
    public static void tryStartActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
