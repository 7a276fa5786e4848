package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding with two icon and label pairs and no bound variables.
 */
public final class TabBinding extends TwoImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131363601, 1);
        // Slots 1 to 5 index the mapped view array; the map key is the layout id.
        sViewsWithIds.put(2131363590, 2);
        sViewsWithIds.put(2131363608, 3);
        sViewsWithIds.put(2131363603, 4);
        sViewsWithIds.put(2131363604, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit covers every rebind; p() schedules it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock so it stays consistent with j() and d().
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

    public TabBinding(View bgButton, AppCompatImageView ic1, AppCompatImageView ic2, AppCompatTextView label1, AppCompatTextView label2, Object bindingComponent) {
        super(bgButton, ic1, ic2, label1, label2, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // Clears the pending rebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
