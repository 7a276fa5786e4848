// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal ad request type, as a type only; with no ads ever loaded
// its shrunk lambda bodies that the app's merged dispatch runnable (app.dispatch4) names are no-ops.
package com.applovin.impl;

public class n9_2 {
}
