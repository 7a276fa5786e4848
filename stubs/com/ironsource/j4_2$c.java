// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): a nested lambda
// of j4_2, under its binary name as the caller writes it. The app never creates one; the static methods are
// the SDK's shrunk lambda bodies named by the app's merged dispatch branches, kept as no-ops.
package com.ironsource;

public class j4_2$c {
    public static void c(j4_2 owner, String name, j4_2.d value) {
    }
}
