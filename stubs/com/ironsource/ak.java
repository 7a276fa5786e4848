// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal ad
// unit. The app never creates one; the static methods are the SDK's shrunk lambda bodies named by the app's
// merged dispatch branches, kept as no-ops.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class ak {
    public static void q(ak unit, Activity activity, String placement) {
    }

    public static void z(ak unit, LevelPlayAdError error, LevelPlayAdInfo info) {
    }
}
