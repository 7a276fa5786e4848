// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal class whose nested
// a_2 gets the two callbacks the app's merged runnables pass on (called members only; they do nothing).
package com.applovin.impl;

public class p1_2 {
    public static class a_2 {
        public static void f(a_2 target, boolean flag) {
        }

        public static void h(a_2 target, long time) {
        }
    }
}
