/*
 * Base random source: subclasses supply raw ints and top-bit draws, and the range methods turn
 * these into uniform values in [from, until). Power-of-two sizes take bits directly, and other
 * sizes use rejection on non-negative draws. Sizes that overflow fall back to redrawing full
 * values. The static implementation is chosen by SDK level.
 */
package random;

import platform.VersionHolder;

import jdkrandom.ModernRandom;

public abstract class RandomGenerator {
    public static final SerializedRandom Default;
    public static final JavaRandomBase implementation;

    public abstract int nextBits(final int bitCount);

    public abstract int nextInt2();

    public int nextIntBound(final int bound) {
        return this.nextIntRange(0, bound);
    }

    public int nextIntRange(final int from, final int until) {
        if (until <= from) {
            final String message = "Random range is empty: [" + from + ", " + until + ").";
            throw new IllegalArgumentException(message.toString());
        }
        final int n = until - from;
        // n goes negative when until - from overflows. Integer.MIN_VALUE is excluded because it
        // passes the power-of-two test below, e.g. [MIN_VALUE, 0) takes 31 bits.
        if (n <= 0 && n != Integer.MIN_VALUE) {
            // The range size overflowed: draw values until one falls inside the range.
            int candidate;
            do {
                candidate = this.nextInt2();
            } while (from > candidate || candidate >= until);
            return candidate;
        }
        int next;
        if ((-n & n) == n) {
            // For n = 8, numberOfLeadingZeros is 28, so 3 bits give 0 to 7.
            next = this.nextBits(31 - Integer.numberOfLeadingZeros(n));
        } else {
            // Reject samples from the incomplete last block to avoid modulo bias.
            int v0;
            do {
                v0 = this.nextInt2() >>> 1;
                next = v0 % n;
            } while (n - 1 + (v0 - next) < 0);
        }
        return from + next;
    }

    public long nextLong2() {
        // The high word is shifted up and the low word is added sign-extended, so a negative low
        // int borrows one from the high half.
        return ((long) this.nextInt2() << 32) + this.nextInt2();
    }

    public long nextLongRange(final long from, final long until) {
        if (until <= from) {
            final String message = "Random range is empty: [" + from + ", " + until + ").";
            throw new IllegalArgumentException(message.toString());
        }
        final long n = until - from;
        if (n > 0L) {
            long next;
            if ((-n & n) == n) {
                final int ni = (int) n;
                final int nh = (int) (n >>> 32);
                // A power of two with a nonzero low word fits in 32 bits. Otherwise the high
                // word's bits are combined with a full low word. n = 2^32 gives nh = 1, so one
                // unsigned int covers the range.
                if (ni != 0) {
                    next = this.nextBits(31 - Integer.numberOfLeadingZeros(ni)) & 4294967295L;
                } else if (nh != 1) {
                    next = ((long) this.nextBits(31 - Integer.numberOfLeadingZeros(nh)) << 32)
                        + (this.nextInt2() & 4294967295L);
                } else {
                    next = this.nextInt2() & 4294967295L;
                }
            } else {
                // Reject samples from the incomplete last block to avoid modulo bias.
                long v2;
                do {
                    v2 = this.nextLong2() >>> 1;
                    next = v2 % n;
                } while (n - 1L + (v2 - next) < 0L);
            }
            return from + next;
        }
        // The range size overflowed: draw values until one falls inside the range.
        long candidate;
        do {
            candidate = this.nextLong2();
        } while (from > candidate || candidate >= until);
        return candidate;
    }

    static {
        Default = new SerializedRandom();
        Integer sdkInt = VersionHolder.sdkInt;
        // A null SDK level also selects ModernRandom; only levels below 34 get LegacyRandom.
        implementation = sdkInt != null && sdkInt < 34 ? new LegacyRandom() : new ModernRandom();
    }
}
