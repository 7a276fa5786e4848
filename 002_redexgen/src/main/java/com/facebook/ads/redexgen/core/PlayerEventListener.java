/*
 * Receives player ad events for a VideoAdView2 and reacts to each one. It marks the view as having
 * received an event, sets the bottom-bar flag to whether the player is playing, and redraws the
 * bar unless the view is destroyed. It then forwards the event under a name from the static byte
 * table to the view's audience-network listener, if one is set.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public final class PlayerEventListener extends AdEventListener {
  public static byte[] encodedStrings;
  public final VideoAdView2 videoAdView;

  static {
    initStrings();
  }

  public PlayerEventListener(VideoAdView2 videoAdView) {
    this.videoAdView = videoAdView;
  }

  private final void handleEvent(AdEvent adEvent) {
    // Set before the destroyed check, so it is recorded even after the view is torn down.
    VideoAdView2.setAdEventReceived(this.videoAdView, true);
    if (!VideoAdView2.isDestroyed(this.videoAdView)) {
      // Bottom bar is marked shown exactly while the player is playing; refreshBottomBar turns
      // that flag into the view's visibility.
      VideoAdView2.getBottomBarShown(this.videoAdView).set(VideoAdView2.getVideoPlayer(this.videoAdView).isPlaying());
      VideoAdView2.refreshBottomBar(this.videoAdView);
    }
    if (this.videoAdView.getAudienceNetworkListener() != null) {
      this.videoAdView.getAudienceNetworkListener().sendEvent(decodeString(0, 21, 110), adEvent);
    }
  }

  @Override
  public final void onEvent(AdEventBase adEvent) {
    // Assumes every event on this bus is an AdEvent; any other subtype throws ClassCastException
    // here.
    handleEvent((AdEvent) adEvent);
  }

  // Decodes an entry of the encoded string table.
  public static String decodeString(int offset, int length, int key) {
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with the key and with 64; XOR is its own inverse, so the same step both
      // encodes and decodes.
      bytes[i] = (byte) (bytes[i] ^ key ^ 64);
    }
    return new String(bytes);
  }

  public static void initStrings() {
    encodedStrings = new byte[]{88, 71, 74, 75, 65, 103, 64, 90, 75, 92, 93, 90, 71, 90, 79, 66, 107, 88, 75, 64, 90};
  }
}
