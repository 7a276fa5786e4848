// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal value that the
// app's merged lambdas pass to AppLovinAdImpl (MultiCallback type 15).
package com.applovin.impl;

public class ql {
}
