/*
 * Binds an item layout with one id-mapped child and no variables, and its only state is one dirty
 * flag. create maps two slots and builds the binding through the BaseBinding constructor. It then
 * runs the same tag-clearing and invalidation steps as the other bindings here.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The single id goes to slot 1; slot 0 is the root.
        sparseIntArray.put(2131362134, 1);
    }

    public SingleViewBinding(Object obj, int i, View view) {
        super(obj, i, view);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for layout adapter_item_background_category over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SingleViewBinding create(DataBindingComponent component, View view) {
          // Slot 0 of this array is the root ConstraintLayout, whose plain tag is cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleViewBinding.sViewsWithIds);
          SingleViewBinding _binding = new SingleViewBinding(component, 0, view);
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Records this binding on the root so it can be looked up from the view later.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
