// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal class whose
// callback interface b_2 the app's merged MultiCallback implements (a: an ad view is ready).
package com.applovin.impl;

public class qb {
    public interface b_2 {
        void a(Object value);
    }
}
