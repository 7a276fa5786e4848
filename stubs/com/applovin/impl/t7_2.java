// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal event type that the
// app's merged dispatch branch passes on to EventServiceImpl.
package com.applovin.impl;

public class t7_2 {
}
