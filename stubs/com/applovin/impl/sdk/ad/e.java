// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal ad class that the
// app's merged CallbackAdapter passes to b_2.M together with a ql value.
package com.applovin.impl.sdk.ad;

public class e {
}
