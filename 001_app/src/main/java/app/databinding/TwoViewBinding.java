package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Concrete two-view binding. It uses the (root, first, second) constructor of its base.
 */
public final class TwoViewBinding extends TwoViewBindingBase {

    /**
     * Maps view ids to slots 1 to 4. Slot 0 is the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131364002, 1);
        VIEW_ID_MAP.put(2131363479, 2);
        VIEW_ID_MAP.put(2131363080, 3);
        VIEW_ID_MAP.put(2131363396, 4);
    }

    public long dirtyFlags;

    public TwoViewBinding(Object obj, View view, View view2, View view3) {
        // Forwards its arguments unchanged to the base. The overload that gets picked depends on
        // the static argument types.
        super(obj, view, view2, view3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void j() {
        synchronized (this) {
            // Sets the single pending bit before calling p().
            this.dirtyFlags = 1;
        }
        p();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean n(int i, int i2, @Nullable Object obj) {
        // There are no observed fields.
        return false;
    }
}
