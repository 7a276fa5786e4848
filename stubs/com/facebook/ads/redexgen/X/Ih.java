// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Reads bits, most significant first, from a byte array. */
public final class Ih {
    public final byte[] A00;
    public int A01;
    public Ih(byte[] data) { this.A00 = data; }
    public final boolean A0F() { return A04(1) == 1; }
    public final int A04(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++, this.A01++) {
            value = (value << 1) | ((this.A00[this.A01 >> 3] >> (7 - (this.A01 & 7))) & 1);
        }
        return value;
    }
    public final void A08(int numBits) { this.A01 += numBits; }
}
