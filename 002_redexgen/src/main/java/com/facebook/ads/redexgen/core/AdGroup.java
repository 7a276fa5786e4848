package com.facebook.ads.redexgen.core;

import android.net.Uri;

/**
 * states and uris are parallel arrays of equal length. durationsUs is not checked against them.
 */
public final class AdGroup {

  public final int count;
  public final int[] states;
  public final Uri[] uris;
  public final long[] durationsUs;

  /**
   * Count unknown with no states, so hasUnplayedAds is true.
   */
  public AdGroup() {
    this(-1, new int[0], new Uri[0], new long[0]);
  }

  /**
   * @param count The number of ads, or -1 if the number of ads is not known.
   * @param states The state of each ad.
   * @param uris The uris of the ads. The length of this array must be the same as the length of
   *     {@code states}.
   * @param durationsUs The durations of the ads.
   */
  public AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
    Assertions.checkArgument(states.length == uris.length);
    this.count = count;
    this.states = states;
    this.uris = uris;
    this.durationsUs = durationsUs;
  }

  /**
   * Returns the index of the first pending ad in the ad group, as
   * {@link #getNextPendingAdIndex(int)} finds it from the start.
   */
  public final int getFirstPendingAdIndex() {
    return getNextPendingAdIndex(-1);
  }

  /**
   * Returns the index of the first ad in the ad group after {@code adIndex} whose state is 0 or 1,
   * or the index where the search stopped if there is none.
   */
  public final int getNextPendingAdIndex(int adIndex) {
    // With no pending ad, this returns states.length, not -1.
    int i = adIndex + 1;
    for (; i < states.length; i++) {
      if (states[i] == 0
          || states[i] == 1) {
        return i;
      }
    }
    return i;
  }

  /** Returns whether the ad group has at least one ad still to play. */
  public final boolean hasUnplayedAds() {
    // Ads beyond the states array count as unplayed. For count 3 and states {2, 2}, the first
    // pending index is 2, and 2 < 3, so this is true.
    return count == -1 || getFirstPendingAdIndex() < count;
  }
}
