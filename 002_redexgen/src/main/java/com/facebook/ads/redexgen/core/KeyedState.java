/*
 * Pairs an array of cells with a key array and a tag, and compares two such states slot by slot.
 */
package com.facebook.ads.redexgen.core;

public final class KeyedState {
    public final KeyArray keys;
    public final int size;
    public final Cell[] slots;
    public final Object tag;

    public KeyedState(Cell[] cells, Key[] keyValues, Object tag) {
        this.slots = cells;
        this.keys = new KeyArray(keyValues);
        this.tag = tag;
        this.size = cells.length;
    }

    public final boolean hasSlot(int index) {
        return this.slots[index] != null;
    }

    public final boolean sameAs(KeyedState other) {
        boolean matches;
        // A null state or unequal key counts give false at once; otherwise indexes 0 to count-1
        // are checked, so slots must be at least as long as the key count.
        if (other == null || other.keys.count != this.keys.count) {
            matches = false;
        } else {
            matches = true;
            for (int i = 0; i < this.keys.count; i++) {
                if (!slotMatches(other, i)) {
                    return false;
                }
            }
        }
        return matches;
    }

    public final boolean slotMatches(KeyedState other, int index) {
        boolean matches = false;
        // Both the cell and the key at the index must match under ObjectEquality.areEqual.
        if (other != null && ObjectEquality.areEqual(this.slots[index], other.slots[index]) && ObjectEquality.areEqual(this.keys.get(index), other.keys.get(index))) {
            matches = true;
        }
        return matches;
    }
}
