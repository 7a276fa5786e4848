/*
 * Builds client-health metrics messages through their package-private constructors, from inside
 * the package, for callers outside it. A caller assembles them bottom up: two cache sizes make a
 * StorageMetrics, which GlobalMetrics wraps; dropped counts with reasons make LogEventDropped
 * entries, which are grouped per log source in LogSourceMetrics; and a TimeWindow with these makes
 * ClientMetrics.
 */
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

/**
 * Public doors to the package-private constructors of the client-health metrics messages, for the
 * metrics branch of challenge.photo.ClothesActionLambda (SQLiteEventStore's loadClientMetrics
 * lambda, merged into it by the shrinker).
 */
public final class MetricsBridge {
    private MetricsBridge() {
    }

    @SuppressWarnings("unchecked")
    public static ClientMetrics clientMetrics(TimeWindow window, List<?> logSourceMetrics,
                                              GlobalMetrics globalMetrics, String appNamespace) {
        // The list is cast without checking its elements, so a list holding anything other than
        // LogSourceMetrics is accepted here.
        return new ClientMetrics(window, (List<LogSourceMetrics>) logSourceMetrics, globalMetrics, appNamespace);
    }

    public static LogEventDropped logEventDropped(long droppedCount, LogEventDropped.Reason reason) {
        return new LogEventDropped(droppedCount, reason);
    }

    @SuppressWarnings("unchecked")
    public static LogSourceMetrics logSourceMetrics(String logSource, List<?> dropped) {
        // As above, the dropped list is cast unchecked to LogEventDropped entries.
        return new LogSourceMetrics(logSource, (List<LogEventDropped>) dropped);
    }

    public static GlobalMetrics globalMetrics(StorageMetrics storageMetrics) {
        return new GlobalMetrics(storageMetrics);
    }

    public static StorageMetrics storageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        return new StorageMetrics(currentCacheSizeBytes, maxCacheSizeBytes);
    }
}
