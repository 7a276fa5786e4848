/*
 * Binds a layout with three divider views. create maps four slots, passes slots 1 to 3 to the base
 * class and returns a binding whose flag invalidateAll has set. With no binding expressions in the
 * layout, executeBindings only clears that flag.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class SwatchItemBindingImpl extends TripleDividerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the view's slot in the 4-entry array that create builds; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entry_divider1, 1);
        sViewsWithIds.put(R.id.entry_divider2, 2);
        sViewsWithIds.put(R.id.entry_divider3, 3);
    }

    public long mDirtyFlags;

    /**
     * Does no mapping or invalidation; create does both after construction.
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
        // There are no observable fields, so every change is declined and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Builds the binding for layout get_coins_bg_part2 over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SwatchItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
                    // The root in slot 0 must be a ConstraintLayout, or the cast below throws.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SwatchItemBindingImpl.sViewsWithIds);
                    View view1 = (View) bindings[1];
                    View view2 = (View) bindings[2];
                    View view3 = (View) bindings[3];
                    SwatchItemBindingImpl binding = new SwatchItemBindingImpl(bindingComponent, view, view1, view2, view3);
                    // Every bit is set until invalidateAll replaces the flags with bit 1.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
