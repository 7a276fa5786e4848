package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for a layout with five mapped views and no bound variables.
 */
public final class ListFooterBinding extends StickerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362069, 1);
        sViewsWithIds.put(2131362783, 2);
        sViewsWithIds.put(2131362762, 3);
        sViewsWithIds.put(2131362996, 4);
        sViewsWithIds.put(2131363014, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2 rather than 1; h() only tests for nonzero, so either marks a
            // pending rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, 2 included, reports pending bindings.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ListFooterBinding(View view, View divTop, View divLeft, AppCompatImageView icContent, Object bindingComponent) {
        // The root and views come first and the component last, matching StickerBinding.
        super(view, divTop, divLeft, icContent, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Clears the pending rebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
