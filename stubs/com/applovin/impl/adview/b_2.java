// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal ad view that the
// app's merged MultiCallback passes to ur.b.
package com.applovin.impl.adview;

public class b_2 {
}
