/*
 * Generator whose five public state words and addend counter advance on each nextInt2 call.
 * nextBits keeps the top bits of one step's output, returning 0 for a bitCount of 0.
 */
package random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomGenerator implements Serializable {

    public int x;
    public int y;
    public int z;

    public int w;
    public int v;
    public int addend;

    @Override
    public final int nextBits(final int bitCount) {
        return -bitCount >> 31 & nextInt2() >>> 32 - bitCount;
    }

    // xorwow step: shifts the state words and adds a Weyl sequence to the result.
    @Override
    public final int nextInt2() {
        final int t = this.x;
        int s = t ^ t >>> 2;
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v0 = this.v;
        this.w = v0;
        this.v = s = s ^ s << 1 ^ v0 ^ v0 << 4;
        // The counter grows by 362437 per call and wraps on overflow; | 0 leaves the value
        // unchanged.
        return s + (this.addend = this.addend + 362437 | 0);
    }

}
