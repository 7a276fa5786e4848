// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the ironSource
// ads init internals. The app never creates one; the static methods are the SDK's shrunk lambda bodies
// named by the app's merged dispatch branches, kept as no-ops.
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class oi {
    public static void d(InitRequest request, Context context, InitListener listener) {
    }
}
