/*
 * Holds a current JSON configuration and an optional next one tied to a QW parameter object, and
 * notifies registered QX listeners when either changes. A05 validates and stores a new pair, A5y
 * and A6I hand the stored objects back, and A7k reports whether any pair has been accepted yet.
 * Every read and write of the two objects, the flag and the listener list happens while
 * synchronized on this instance, so listener callbacks also run with that lock held.
 */
package com.facebook.ads.redexgen.X;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GC implements QV {
    /**
     * Encoded string table, filled once by the static block and read in slices by A02.
     */
    public static byte[] A05;
    @Nullable
    public JSONObject A00;
    @Nullable
    public JSONObject A01;
    public final QW A03;
    public final List<QX> A04;
    /**
     * Set by the first accepted update; no shown code clears it afterwards.
     */
    public boolean A02;

    static {
        A03();
    }

    public GC(QW configParams) {
        this.A03 = configParams;
        this.A04 = new ArrayList<>();
        this.A02 = false;
    }

    // True when exactly one side is null, or both are set and their contents differ.
    private boolean A04(@Nullable JSONObject oldJson, @Nullable JSONObject newJson) {
        if (oldJson == null && newJson == null) {
            return false;
        }
        if (oldJson == null || newJson == null) {
            return true;
        }
        return !QU.A02(oldJson, newJson);
    }

    /**
     * The pair is accepted only when the next object is present exactly when A03.A04() is true,
     * and an illegal combination throws. Both objects are stored only if at least one differs from
     * what is held, so repeating the same pair returns false and fires no callbacks.
     */
    public final boolean A05(JSONObject currentJson, @Nullable JSONObject nextJson) {
        synchronized (this) {
            if (currentJson == null) {
                throw new IllegalArgumentException(A02(86, 12, 65));
            }
            if (nextJson == null && this.A03.A04()) {
                throw new IllegalArgumentException(A02(48, 19, 120));
            }
            if (nextJson != null && !this.A03.A04()) {
                throw new IllegalArgumentException(A02(25, 19, 110));
            }
            // Example: with (a, null) held, a call with an equal copy of a and null yields false
            // on both sides, so nothing is stored and no listener runs.
            if (A04(this.A00, currentJson) || A04(this.A01, nextJson)) {
                this.A00 = currentJson;
                this.A01 = nextJson;
                this.A02 = true;
                // The new values are already stored when A3t is called, so a listener reading them
                // back through A5y or A6I sees the update.
                for (QX listener : this.A04) {
                    listener.A3t();
                }
                try {
                    String.format(Locale.US, A02(98, 57, 72), this.A03,
                            this.A00 == null ? A02(44, 4, 74) : this.A00.toString(2),
                            this.A01 == null ? A02(44, 4, 74) : this.A01.toString(2));
                } catch (JSONException unused) {
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void A3H(QX configListener) {
        synchronized (this) {
            this.A04.add(configListener);
        }
    }

    @Override
    public final JSONObject A5y() {
        JSONObject jSONObject;
        synchronized (this) {
            // Throws until A05 has succeeded at least once.
            if (this.A00 == null) {
                throw new IllegalStateException(A02(67, 19, 88));
            }
            jSONObject = this.A00;
        }
        return jSONObject;
    }

    @Override
    public final JSONObject A6I() {
        JSONObject jSONObject;
        synchronized (this) {
            // The next object is only available when the parameters allow one, which matches the
            // checks in A05.
            if (!this.A03.A04()) {
                throw new IllegalStateException(A02(0, 25, 109));
            }
            if (this.A01 == null) {
                throw new IllegalStateException(A02(67, 19, 88));
            }
            jSONObject = this.A01;
        }
        return jSONObject;
    }

    @Override
    public final QW A6N() {
        return this.A03;
    }

    @Override
    public final boolean A7k() {
        boolean updated;
        synchronized (this) {
            updated = this.A02;
        }
        return updated;
    }

    // Decodes a slice of the obfuscated string table.
    public static String A02(int offset, int length, int key) {
        // Each byte is XORed with both the caller's key and a fixed constant, so the same slice
        // decodes differently under another key.
        byte[] bytes = Arrays.copyOfRange(A05, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x2c);
        }
        return new String(bytes);
    }

    public static void A03() {
        A05 = new byte[]{3, 52, 47, 37, 45, 36, 97, 41, 32, 50, 97, 47, 46, 97, 39, 40, 47, 38, 36, 51, 49, 51, 40, 47,
                53, 36, 43, 44, 37, 39, 48, 50, 48, 43, 44, 54, 98, 99, 127, 98, 44, 55, 46, 46, 8, 19, 10, 10, 50, 61,
                58, 51, 49, 38, 36, 38, 61, 58, 32, 116, 105, 105, 116, 58, 33, 56, 56, 54, 1, 26, 16, 24, 17, 84, 29,
                7, 84, 26, 27, 0, 84, 6, 17, 21, 16, 13, 9, 12, 25, 12, 77, 80, 80, 77, 3, 24, 1, 1, 38, 17, 10, 0, 8,
                1, 68, 65, 23, 68, 0, 5, 16, 5, 68, 17, 20, 0, 5, 16, 1, 94, 110, 78, 78, 68, 0, 5, 16, 5, 68, 78, 78,
                110, 65, 23, 110, 78, 78, 68, 2, 13, 10, 3, 1, 22, 20, 22, 13, 10, 16, 68, 78, 78, 110, 65, 23};
    }
}
