/*
 * Collects every string passed to ABs, in arrival order, in an in-memory list. flush does nothing,
 * so nothing leaves the list. toString returns all entries, each followed by a newline.
 */
package com.facebook.ads.redexgen.X;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class cj implements Lf {
    public final Collection<String> A00 = new ArrayList<>();

    public cj() {
    }

    public cj(Ld ignored) {
        this();
    }

    @Override
    public final void ABs(String string) {
        this.A00.add(string);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> it = this.A00.iterator();
        // An empty list gives an empty string, and the last entry still gets its own trailing
        // newline.
        while (it.hasNext()) {
            stringBuilder.append(it.next());
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }
}
