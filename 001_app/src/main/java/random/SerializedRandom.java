/*
 * Serializable generator holding no state of its own. nextBits, the int draws and nextLong2 are
 * forwarded to the implementation chosen in RandomGenerator's static setup.
 */
package random;

import java.io.Serializable;

public final class SerializedRandom extends RandomGenerator implements Serializable {

    @Override
    public final int nextBits(final int bitCount) {
        return implementation.nextBits(bitCount);
    }

    @Override
    public final int nextInt2() {
        return implementation.nextInt2();
    }

    @Override
    public final int nextIntBound(final int bound) {
        return implementation.nextIntBound(bound);
    }

    @Override
    public final int nextIntRange(final int from, final int until) {
        return implementation.nextIntRange(from, until);
    }

    @Override
    public final long nextLong2() {
        return implementation.nextLong2();
    }

    @Override
    public final long nextLongRange(final long n, final long until) {
        throw null;
    }
}
