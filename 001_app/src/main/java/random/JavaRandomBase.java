/*
 * Adapts a java.util.Random supplied by subclasses to RandomGenerator by forwarding each draw to
 * it.
 */
package random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomGenerator {

    public abstract Random getRandom();

    @Override
    public final int nextBits(final int bitCount) {
        // Takes the top bitCount bits of one random int. The mask turns bitCount 0 into 0, and
        // bitCount 3 yields 0 to 7.
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBound(final int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
