// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The switch table over ResultType of list items: 1 int, 2 string, 3 SignalValue. */
public final class SignalTypeMap {
    public static final int[] resultTypeMap = new int[ResultType.values().length];
    static {
        resultTypeMap[ResultType.INT.ordinal()] = 1;
        resultTypeMap[ResultType.STRING.ordinal()] = 2;
        resultTypeMap[ResultType.SIGNAL_VALUE.ordinal()] = 3;
    }
}
