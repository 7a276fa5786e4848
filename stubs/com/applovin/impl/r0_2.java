// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal request manager: the
// shrunk lambda body (k0) that the app's merged TransportTask (a) names, a no-op.
package com.applovin.impl;

public class r0_2 {
    public static void k0(s0_2.a_2 listener, long startMs, s0_2 result) {
    }
}
