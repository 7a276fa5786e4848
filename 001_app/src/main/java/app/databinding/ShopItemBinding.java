package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Binding with no bound variables, so the dirty flag only records whether a full rebind is
 * pending.
 */
public final class ShopItemBinding extends StretchIconBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362018, 1);
        sViewsWithIds.put(2131363648, 2);
        sViewsWithIds.put(2131362572, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit marks everything for rebinding; p() then schedules the
            // pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that j() and d() write it with.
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

    public ShopItemBinding(Object bindingComponent, View root, AppCompatImageView circle, AppCompatImageView disabled, StretchTextView label) {
        super(bindingComponent, root, circle, disabled, label);
    }

    @Override
    public final void executeBindings() {
        // Clears the pending rebind once bindings have run.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
