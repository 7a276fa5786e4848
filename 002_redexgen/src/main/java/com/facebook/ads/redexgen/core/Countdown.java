/*
 * A reusable deadline measured with System.nanoTime. The constructor sets the deadline one
 * duration ahead, and reset later pushes it a full duration from now. expireNow moves it to the
 * current time and wakes any waiters, while await blocks until isExpired reports that the deadline
 * has passed. Every read and write of deadlineNanos happens while holding the instance's monitor.
 */
package com.facebook.ads.redexgen.core;

import java.util.Arrays;
import java.util.Locale;

public final class Countdown {
  public static byte[] stringBytes;
  public long deadlineNanos;
  public long durationNanos;

  public Countdown(long duration) {
    if (duration >= 0) {
      this.deadlineNanos = System.nanoTime() + duration;
      this.durationNanos = duration;
      return;
    }
    // Negative durations are rejected. Zero is allowed and gives a countdown that is already
    // expired.
    throw new IllegalArgumentException(String.format(Locale.US, decodeString(0, 47, 113), Long.valueOf(duration)));
  }

  static {
    initStringBytes();
  }

  public static void initStringBytes() {
    stringBytes = new byte[]{-32, 5, 13, -8, 3, 0, -5, -73, 5, 12, 4, -7, -4, 9, -73, 6, -3, -73, 5, -8, 5, 6, 10, -4, -6, 6, 5, -5, 10, -73, -3, 6, 9, -73, 11, -1, -4, -73, 11, 0, 4, -4, 9, -47, -73, -68, -5};
  }

  public final void expireNow() {
    synchronized (this) {
      this.deadlineNanos = System.nanoTime();
      notifyAll();
    }
  }

  public final void reset() {
    synchronized (this) {
      this.deadlineNanos = System.nanoTime() + this.durationNanos;
    }
  }

  public final void await() throws InterruptedException {
    synchronized (this) {
      while (!isExpired()) {
        // The wait is clamped to at least 1ns so a passed deadline never turns into wait(0, 0),
        // which would block until notified. For example, 2,500,000ns splits into wait(2, 500000).
        long min = Math.max(this.deadlineNanos - System.nanoTime(), 1L);
        wait(min / 1000000, (int) (min % 1000000));
      }
    }
  }

  public final boolean isExpired() {
    boolean expired;
    synchronized (this) {
      expired = System.nanoTime() >= this.deadlineNanos;
    }
    return expired;
  }

  public static String decodeString(int offset, int length, int key) {
    byte[] copyOfRange = Arrays.copyOfRange(stringBytes, offset, offset + length);
    int i = 0;
    while (i < copyOfRange.length) {
      copyOfRange[i] = (byte) (copyOfRange[i] - key - 38);
      i++;
    }
    return new String(copyOfRange);
  }
}
