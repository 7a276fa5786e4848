// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.internal.util.process;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/** Names kept apart per process: the main process keeps the name, another adds its own name. */
public final class ProcessUtils {
    public static String getProcessSpecificName(String name, Context context) {
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (process == null || process.equals(context.getPackageName())) return name;
        return name + "_" + process.replace(':', '_');
    }
}
