// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): rewarded videos by ad unit. No network
// answers, so a load fills nothing and no video is ever available.
package com.mopub.mobileads;

public final class MoPubRewardedVideos {
    private MoPubRewardedVideos() {
    }

    public static void loadRewardedVideo(String adUnitId) {
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return false;
    }
}
