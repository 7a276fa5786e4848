// Stand-in for the AppLovin MAX SDK (its internals are not served): an internal task with its nested
// result callback type a_2, which the app's merged TransportTask implements.
package com.applovin.impl;

public class cc {
    public interface a_2 {
        void a(Object result);
    }
}
