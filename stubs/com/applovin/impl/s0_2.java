// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal request result with its
// nested listener type a_2, which the app's merged TransportTask (a) passes on.
package com.applovin.impl;

public class s0_2 {
    public interface a_2 {
    }
}
