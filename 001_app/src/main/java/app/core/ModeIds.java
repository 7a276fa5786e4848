/*
 * Static table from ordinal to id: 0 gives 3, 1 gives 1, 2 gives 2, 3 gives 4, other slots 0.
 */
package app.core;

import app.util.EnumOrdinals;

// Lookup table indexed by ordinal.
public abstract class ModeIds {

    public static final int[] INDEX_ORDER;

    static {
        // The array needs at least four slots, or the stores below throw.
        int[] order = new int[EnumOrdinals.valuesOf(4).length];
        order[1] = 1;
        order[2] = 2;
        order[0] = 3;
        order[3] = 4;
        INDEX_ORDER = order;
    }
}
