package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds three dividers; nothing is observed, so bindings only clear the flag.
 */
public final class SwatchItemBindingImpl extends TripleDividerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids are listed but the constructor receives its views directly and never reads
        // this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entry_divider1, 1);
        sViewsWithIds.put(R.id.entry_divider2, 2);
        sViewsWithIds.put(R.id.entry_divider3, 3);
    }

    public long mDirtyFlags;

    /**
     * This constructor does not set the flags or call invalidateAll, so mDirtyFlags stays 0 until
     * invalidateAll is called.
     */
    public SwatchItemBindingImpl(Object component, View root, View divider1, View divider2, View divider3) {
        super(component, root, divider1, divider2, divider3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
