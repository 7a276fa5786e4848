package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class PhotoGridBinding extends IconTripleViewBinding {

    /**
     * Maps a view id to its slot in the views array; slot zero is left for the root.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131362710, 1);
        sViewIdIndexes.put(2131364122, 2);
        sViewIdIndexes.put(2131362762, 3);
        sViewIdIndexes.put(2131362996, 4);
        sViewIdIndexes.put(2131363014, 5);
    }

    public PhotoGridBinding(Object obj, View view, AppCompatImageView appCompatImageView, View view2, View view3, View view4) {
        super(obj, view, appCompatImageView, view2, view3, view4);
    }

    /**
     * Any nonzero dirtyFlags means a rebind is still pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
