// Stand-in for SafeDK's CreativeInfoManager (the SafeDK ad-monitoring SDK, not served): it records which
// ad creative plays video. With no ad SDK creatives to watch, the reports are dropped.
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;

public class CreativeInfoManager {
    public static void a(String sdkPackage, MediaPlayer player) {
    }

    public static void onVideoCompleted(String sdkPackage, MediaPlayer player) {
    }
}
