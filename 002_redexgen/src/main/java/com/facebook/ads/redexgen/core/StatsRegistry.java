/*
 * Keeps named Stat objects in a HashMap. Under the instance lock, dumpStats writes each Stat's
 * toString on its own line, and reset clears the map. Lines follow HashMap iteration order, which
 * is unspecified. An empty map yields an empty string.
 */
package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

public final class StatsRegistry implements StatsReporter {
  public final Map<String, Stat> stats = new HashMap<>();

  @Override
  public final String dumpStats() {
    synchronized (this) {
      StringBuilder statsStringBuilder = new StringBuilder();
      for (Stat stat : stats.values()) {
        statsStringBuilder.append(stat.toString()).append('\n');
      }

      return statsStringBuilder.toString();
    }
  }

  @Override
  public final synchronized void reset() {
    stats.clear();
  }
}
