// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): an internal
// event dispatcher. The app never creates one; the static methods are the SDK's shrunk lambda bodies named
// by the app's merged dispatch branches, kept as no-ops.
package com.ironsource;

public class w6_2 {
    public static void b(w6_2 owner, li target, kf event) {
    }
}
