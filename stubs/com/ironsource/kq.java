// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal
// loader. The app never creates one; the static methods are the SDK's shrunk lambda bodies named by the
// app's merged dispatch branches, kept as no-ops.
package com.ironsource;

import android.content.Context;

public class kq {
    public static void e(Context context, dq settings, eq listener, Context appContext) {
    }

    public static void g() {
    }
}
