/*
 * Describes a span of a resource as a URI string, a start position and a length, where a length of
 * -1 marks an open-ended span. A04 joins two spans that sit end to end on the same resolved URI,
 * and A03 turns the stored URI into a Uri against a parent URL. Equality covers all three values,
 * and the hash is computed lazily and cached in A00.
 */
package com.facebook.ads.redexgen.X;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Arrays;

public final class GK {
    public static byte[] A04;
    /**
     * Cached hash, where 0 means it has not been computed yet.
     */
    public int A00;
    public final String A03;
    public final long A02;
    public final long A01;

    static {
        A02();
    }

    public GK(@Nullable String baseUri, long position,
              long length) {
        // A null URI is replaced by a decoded default so A03 is never null, which equals, hashCode
        // and A04 rely on.
        this.A03 = (baseUri == null) ?
                A00(0, 0, 119) : baseUri;
        this.A02 = position;
        this.A01 = length;
    }

    private final String A01(String parentBaseUri) {
        return Iw.A02(parentBaseUri, this.A03);
    }

    public final Uri A03(String parentUrl) {
        return Iw.A00(parentUrl, this.A03);
    }

    // Joins this span with an adjacent one on the same resource; null if they don't touch.
    @Nullable
    public final GK A04(@Nullable GK otherBrs, String mediaPlaylistFullUri) {
        String resolvedUrl = A01(mediaPlaylistFullUri);
        if (otherBrs != null && resolvedUrl.equals(otherBrs.A01(mediaPlaylistFullUri))) {
            // This span ends exactly where the other begins. For example, position 100 with length
            // 50 followed by position 150 with length 20 merges to position 100 with length 70,
            // and an open-ended second span makes the result open-ended.
            if (this.A01 != -1L && this.A02 + this.A01 == otherBrs.A02) {
                return new GK(resolvedUrl, this.A02, otherBrs.A01 != -1L ? this.A01 + otherBrs.A01 : -1L);
            }
            // This is the mirror case, where the other span comes first and the merged span starts
            // at its position. A span with length -1 can only be the later one, because its end is
            // unknown.
            if (otherBrs.A01 != -1L && otherBrs.A02 + otherBrs.A01 == this.A02) {
                return new GK(resolvedUrl, otherBrs.A02, this.A01 != -1L ? otherBrs.A01 + this.A01 : -1L);
            }
        }
        // Reached when the other span is null, resolves to a different URI, or leaves a gap or an
        // overlap.
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GK other = (GK) obj;
        return this.A02 == other.A02
                && this.A01 == other.A01
                && this.A03.equals(other.A03);
    }

    @Override
    public final int hashCode() {
        // If the computed hash is itself 0, it is recomputed on each call. The long fields are
        // cast to int, so only their low 32 bits contribute.
        if (this.A00 == 0) {
            int result = (17 * 31) + ((int) this.A02);
            result = (result * 31) + ((int) this.A01);
            this.A00 = (result * 31) + this.A03.hashCode();
        }
        return this.A00;
    }

    @Override
    public final String toString() {
        return A00(18, 23, 60) + this.A03 + A00(10, 8, 74) + this.A02 + A00(1, 9, 16) + this.A01 + A00(0, 1, 76);
    }

    // Decodes a slice of the obfuscated string table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A04, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x62);
        }
        return new String(bytes);
    }

    public static void A02() {
        A04 = new byte[]{7, 94, 82, 30, 23, 28, 21, 6, 26, 79, 4, 8, 91, 92, 73, 90, 92, 21, 12, 63, 48, 57, 59, 58, 11,
                44, 55, 118, 44, 59, 56, 59, 44, 59, 48, 61, 59, 11, 44, 55, 99};
    }
}
