package com.facebook.ads.redexgen.core;

import android.support.annotation.NonNull;

/**
 * Wrapper class for an item with an associated timestamp, ordered from smallest to largest timestamp.
 */
public final class TimestampedItem implements Comparable<TimestampedItem> {
    public final long timestampUs;
    public final Payload payload;

    public TimestampedItem(long timestampUs, Payload payload) {
        this.timestampUs = timestampUs;
        this.payload = payload;
    }

    @Override
    public final int compareTo(@NonNull TimestampedItem thisTimestampItem) {
        long diff = this.timestampUs - thisTimestampItem.timestampUs;
        // Orders by timestampUs alone and ignores payload. The long difference is reduced to -1, 0
        // or 1 to fit an int: for example 5 - 9 = -4 gives -1.
        return diff == 0 ? 0 : ((diff < 0) ? -1 : 1);
    }
}
