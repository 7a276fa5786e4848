/*
 * Binds a layout that exposes no view fields. create maps the tree into four slots, uses them only
 * to clear the root tag, and builds a binding with zero observable fields. A single dirtyFlags
 * value drives hasPendingBindings, invalidateAll and executeBindings, and no field change ever
 * sets it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class CoinBannerBinding extends BaseBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CoinBannerBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363304, 1);
        sViewIds.put(2131363310, 2);
        sViewIds.put(2131362586, 3);
    }

    /**
     * Builds the binding for layout adapter_item_photo_cover over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static CoinBannerBinding create(DataBindingComponent component, View view) {
          // Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 come from sViewIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CoinBannerBinding.sViewIds);
          // Zero local fields, so the library keeps no observable listeners for this binding.
          CoinBannerBinding _binding = new CoinBannerBinding(component, 0, view);
          // invalidateAll below overwrites this with 1 before create returns.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Lets the library map the root view back to this binding.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
