/*
 * Concrete ImageOnlyBinding. create maps a three-slot tree, passes the image from slot 2 to the
 * base constructor, tags the root and schedules a first pass. Its dirty flag, guarded by the
 * binding's lock, is set at creation and cleared by executeBindings, which writes nothing to
 * views.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ToggleItemBinding extends ImageOnlyBinding {
    /**
     * Two ids in slots 1 and 2 plus the root at slot 0 give 3 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 until create sets it to -1 and invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362470, 1);
        sViewsWithIds.put(2131361912, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is stored under the lock, so the pass sees the binding as dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change requires a rebind.
        return false;
    }

    public ToggleItemBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout adapter_add_avatar_named_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ToggleItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ToggleItemBinding.sViewsWithIds);
          // Only slot 2 is handed on; it becomes the base class's single image view.
          ToggleItemBinding _binding = new ToggleItemBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          // -1 marks every bit dirty; invalidateAll narrows it to 1, so hasPendingBindings is true
          // until executeBindings runs.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root view after the root's plain tag was cleared.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
