// Stand-in for the ironSource LevelPlay SDK (com.ironsource.sdk:mediationsdk, not served): the internal web
// controller and its nested types. The app never creates one; the static methods are the SDK's shrunk
// lambda bodies named by the app's merged dispatch branches, kept as no-ops.
package com.ironsource.sdk.controller;

import com.ironsource.ag;

public class v_2 {
    public static Object k(v_2 controller, ag file) {
        return null;
    }

    public static void a(v_2 controller, b_2 callback, String name, String value) {
    }

    public static class b_2 {
    }

    public static class r_2 {
        public static void c(r_2 owner, boolean flag, String command, String params) {
        }
    }
}
