// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal ad class that the
// app's merged runnables pass along (AsyncTaskRunnable mode 1); no ads are ever loaded.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

public class b_2 {
    public static Object C(ql value) {
        return null;
    }

    public static Object D(ql value) {
        return null;
    }

    public static Object E(ql value) {
        return null;
    }

    public static Object G(ql value) {
        return null;
    }

    public static Object H(ql value) {
        return null;
    }

    public static Object N(ql value) {
        return null;
    }

    public static Object Q(ql value) {
        return null;
    }

    public static Object R(ql value) {
        return null;
    }

    /** CallbackAdapter's Function branch: the value of the ad for ql; no ads are loaded, so none. */
    public static Object M(e ad, ql value) {
        return null;
    }

    public static Object x(ql value) {
        return null;
    }

    public static Object y(ql value) {
        return null;
    }

}
