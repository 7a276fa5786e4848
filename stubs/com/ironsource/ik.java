// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal ad
// unit. The app never creates one; the static methods are the SDK's shrunk lambda bodies named by the app's
// merged dispatch branches, kept as no-ops.
package com.ironsource;

import android.app.Activity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class ik {
    public static void r(IronSourceError error, ik unit, LevelPlayAdInfo info) {
    }

    public static void g(ik unit, String placement, Activity activity) {
    }
}
