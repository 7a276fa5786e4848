/*
 * Concrete binding for a sheet item layout that holds one image. create maps two slots, passes the
 * image in slot 1 to the parent, clears the root's tag and tags the root with the binding, then
 * schedules a rebind. No variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class SingleImageBinding extends IconBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * It is 0 after the public constructor; create sets it to -1, and invalidateAll then sets it
     * to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
    }

    public SingleImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout adapter_add_avatar_unnamed_sheet_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SingleImageBinding create(DataBindingComponent component, View view) {
          // Two slots: 0 holds the root, found through its layout tag, and 1 holds icon_view,
          // found through sViewsWithIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleImageBinding.sViewsWithIds);
          SingleImageBinding _binding = new SingleImageBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
