// Stand-in for SafeDK's Logger (the SafeDK ad-monitoring SDK, not served). SafeDK's debug log is off
// unless its own config turns it on, which nothing here does: the calls log nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }

    public static void d(String tag, String message) {
    }
}
