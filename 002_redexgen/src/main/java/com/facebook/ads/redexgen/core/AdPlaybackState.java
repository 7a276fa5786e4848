package com.facebook.ads.redexgen.core;

import java.util.Arrays;

public final class AdPlaybackState {

  /**
   * No ad groups, so both index lookups return -1.
   */
  public static final AdPlaybackState NONE = new AdPlaybackState();

  public final int adGroupCount;
  public final long[] adGroupTimesUs;
  public final long contentDurationUs;
  public final long adResumePositionUs;
  public final AdGroup[] adGroups;

  public AdPlaybackState(long... adGroupTimesUs) {
    this.adGroupCount = adGroupTimesUs.length;
    // Copied so that later writes to the caller's array do not change this state.
    this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
    adGroups = new AdGroup[adGroupCount];
    for (int i = 0; i < adGroupCount; i++) {
      adGroups[i] = new AdGroup();
    }
    adResumePositionUs = 0;
    // Long.MIN_VALUE + 1 marks a duration that is not set.
    contentDurationUs = -9223372036854775807L;
  }

  /**
   * Returns the index of the first ad group after {@code contentPositionUs} that still has ads to
   * play, or of the first ad group whose time is {@link Long#MIN_VALUE} if that comes earlier.
   *
   * @param contentPositionUs The current content position in microseconds.
   * @return The index of the ad group, or -1 if there is none.
   */
  public final int getAdGroupIndexForPositionUs(long contentPositionUs) {
    int index = 0;
    while (index < adGroupTimesUs.length) {
      long adGroupPositionUs = adGroupTimesUs[index];
      // A Long.MIN_VALUE group is returned whatever the position and whether or not its ads have
      // played.
      if (adGroupPositionUs == Long.MIN_VALUE) {
        return index;
      }
      // Strictly after the position. For times {0, 5000000} at 1000000, index 1 is returned if it
      // still has ads.
      if (contentPositionUs < adGroupPositionUs && adGroups[index].hasUnplayedAds()) {
        return index;
      }
      index++;
    }
    // The loop only ends with index equal to the length, so this yields -1.
    return index < adGroupTimesUs.length ? index : -1;
  }

  /**
   * Returns the index of the last ad group at or before {@code contentPositionUs}, skipping ad
   * groups whose time is {@link Long#MIN_VALUE}, if that ad group still has ads to play.
   *
   * @param contentPositionUs The current content position in microseconds.
   * @return The index of the ad group, or -1 if there is none or it has no ads left to play.
   */
  public final int getAdGroupIndexAfterPositionUs(long contentPositionUs) {
    // Scans backwards. The first group at or before the position decides the result. For times {0,
    // 10000000} at 15000000 with group 1 played, the result is -1 even if group 0 has ads.
    int index = adGroupTimesUs.length - 1;
    while (index >=0) {
      if (adGroupTimesUs[index] == Long.MIN_VALUE) {
        index--;
      } else if (adGroupTimesUs[index] > contentPositionUs) {
        index--;
      } else if (adGroups[index].hasUnplayedAds()) {
        return index;
      } else {
        return -1;
      }
    }
    return -1;
  }
}
