/*
 * Binds a small layout of an image, a progress view and a plain view, with no variables. create
 * maps the tree into a 4-slot array, with the root at 0 and the VIEW_ID_MAP entries at 1 to 3. It
 * builds the binding from slots 1, 3 and 2 in that order, clears the root tag, stores the binding
 * on the root and invalidates it. dirtyFlags only marks a requested rebind, since executeBindings
 * has nothing to write to the views.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class LoadingProgressBinding extends ProgressBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131362682, 1);
        VIEW_ID_MAP.put(2131363353, 2);
        VIEW_ID_MAP.put(2131363352, 3);
    }

    public long dirtyFlags;

    public LoadingProgressBinding(Object obj, View r, AppCompatImageView appCompatImageView, CustomProgressView customProgressView, View v0) {
        super(obj, r, appCompatImageView, customProgressView, v0);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for layout adapter_text_style_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static LoadingProgressBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LoadingProgressBinding.VIEW_ID_MAP);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          CustomProgressView progress3 = (CustomProgressView) bindings[3];
          View view2 = (View) bindings[2];
          // The arguments go image, progress, then plain view, so slot 3 comes before slot 2 here.
          LoadingProgressBinding binding = new LoadingProgressBinding(component, view, image1, progress3, view2);
          // Any non-zero value counts as pending; invalidateAll below then sets it to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
