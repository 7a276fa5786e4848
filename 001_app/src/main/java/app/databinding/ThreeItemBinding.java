/*
 * Binds the photo cover item layout. create maps the root and three id-tagged views but gives the
 * binding only the root. A one-bit dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the binding's only state.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ThreeItemBinding extends BaseBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every report is refused.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which only clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Argument order: bindingComponent, local field count, root.
     */
    public ThreeItemBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

    static {
        // Three ids map to slots 1 to 3; slot 0 is the root.
        viewIdToIndex.put(2131363304, 1);
        viewIdToIndex.put(2131363310, 2);
        viewIdToIndex.put(2131362586, 3);
    }

    /**
     * Builds the binding for layout adapter_item_photo_ins_cover over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ThreeItemBinding create(DataBindingComponent component, View view) {
          // Four slots: the root plus the three id-mapped views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ThreeItemBinding.viewIdToIndex);
          // Zero local fields.
          ThreeItemBinding _binding = new ThreeItemBinding(component, 0, view);
          // -1 until invalidateAll sets it to 1 and requests the first pass.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
