// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal class whose shrunk
// lambda body (k) the app's merged dispatch runnable names; with no ads ever loaded it is a no-op.
package com.applovin.impl;

public class og {
    public static void k(og target, boolean flag) {
    }
}
