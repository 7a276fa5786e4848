/*
 * Binds a layout that keeps no view fields. create maps five slots, clears the root tag, and
 * builds a binding with zero observable fields before requesting its first rebind. dirtyFlags
 * alone decides hasPendingBindings: invalidateAll sets it to 1, executeBindings resets it to 0,
 * and field changes never touch it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class EntryListBinding extends BaseBinding {

    /**
     * Places id-marked views in slots 1 to 4 of the five-slot array.
     */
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
        // Schedules the library's rebind pass, which ends by calling executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EntryListBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363265, 1);
        sViewIds.put(2131363571, 2);
        sViewIds.put(2131363697, 3);
        sViewIds.put(2131362080, 4);
    }

    /**
     * Builds the binding for layout activity_subscrbe over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static EntryListBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, EntryListBinding.sViewIds);
          // localFieldCount 0 means no observables are tracked.
          EntryListBinding _binding = new EntryListBinding(component, 0, view);
          // invalidateAll replaces this with 1 two lines on.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
