package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.List;

/**
 * Reaches the package-private parts of Glide's bitmap pool for the app's grouped map (DiaCoinHolder,
 * a copy of GroupedLinkedMap): Poolable keys, and an entry like GroupedLinkedMap's private
 * LinkedEntry (a: key, b: values, c: next, d: previous).
 */
public final class BitmapRecycleAccess {
    private BitmapRecycleAccess() {
    }

    /** A pool key: a() hands it back to its key pool (Poolable.offer). */
    public interface j_2 extends Poolable {
        default void a() {
            offer();
        }
    }

    /** One key's bucket, linked both ways; a new entry links to itself. */
    public static final class d {
        public final Object a;
        public List<Object> b;
        public d c;
        public d d;

        public d(Object key) {
            this.a = key;
            this.c = this;
            this.d = this;
        }
    }
}
