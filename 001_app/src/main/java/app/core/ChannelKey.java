/*
 * Value key pairing two nullable strings, compared field by field with null-safe TextUtils.equals.
 */
package app.core;

import android.text.TextUtils;

public final class ChannelKey {
    public final String second;
    public final String first;

    /**
     * The ConsentStatus argument is accepted but not stored, so it plays no part in equality.
     */
    public ChannelKey(String first, String second, ConsentStatus tag) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (this == other) return true;
        if (!(other instanceof ChannelKey)) return false;
        ChannelKey that = (ChannelKey) other;
        return TextUtils.equals(this.second, that.second)
            && TextUtils.equals(this.first, that.first);
    }

    @Override
    public final int hashCode() {
        int h = (second != null) ? second.hashCode() : 0;
        int hA = (first != null) ? first.hashCode() : 0;
        // Summing the two hashes keeps equal keys equal-hashed; a null part counts as 0.
        return h + hA;
    }
}
