// Stand-in for SpannedGridLayoutManager's SpanSizeLookup (com.arasthel:spannedgridlayoutmanager, not
// served): gives each position its SpanSize through the lookup function (1x1 without one), optionally
// cached. The plain-grid stand-in manager keeps it in its field h without reading it. Called members only:
// the constructor and usesCache.
package com.arasthel.spannedgridlayoutmanager;

import android.util.SparseArray;
import kotlin.jvm.functions.Function1;

public class SpanSizeLookup {
    public final Function1<? super Integer, SpanSize> lookupFunction;
    public boolean usesCache;
    private final SparseArray<SpanSize> cache = new SparseArray<>();

    public SpanSizeLookup(Function1<? super Integer, SpanSize> lookupFunction) {
        this.lookupFunction = lookupFunction;
    }

    public SpanSize getSpanSize(int position) {
        if (usesCache) {
            SpanSize cached = cache.get(position);
            if (cached != null) return cached;
        }
        SpanSize size = lookupFunction != null ? lookupFunction.invoke(position) : new SpanSize(1, 1);
        if (usesCache) cache.put(position, size);
        return size;
    }
}
