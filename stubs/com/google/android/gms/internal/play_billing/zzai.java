// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated name: the library's immutable list (product lists in queries are held in
// one). Called members only: the empty list (zzk) and the List methods.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class zzai<E> extends AbstractList<E> {
    private final List<E> items;

    zzai(List<E> items) {
        this.items = Collections.unmodifiableList(items);
    }

    /** The empty list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static zzai zzk() {
        return new zzai(Collections.emptyList());
    }

    /** A list holding a copy of these items (the library's copyOf). */
    public static <E> zzai<E> zzj(java.util.Collection<? extends E> items) {
        return new zzai<E>(new java.util.ArrayList<E>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
