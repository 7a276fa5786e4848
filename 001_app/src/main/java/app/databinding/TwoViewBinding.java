/*
 * Binds a layout with no variables, keeping two of its views in the base fields. create maps the
 * tree into a 5-slot array, with the root at 0 and the four VIEW_ID_MAP entries at 1 to 4. It
 * casts slots 1 and 2 to image views and passes slots 3 and 4 to the constructor. It then clears
 * the root tag, stores the binding on the root and invalidates it. dirtyFlags only marks a
 * requested rebind.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class TwoViewBinding extends TwoViewBindingBase {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131364002, 1);
        VIEW_ID_MAP.put(2131363479, 2);
        VIEW_ID_MAP.put(2131363080, 3);
        VIEW_ID_MAP.put(2131363396, 4);
    }

    public long dirtyFlags;

    public TwoViewBinding(Object obj, View view, View view2, View view3) {
        // view2 is statically a View, so this call binds to the base constructor that keeps the
        // given order: view2 becomes firstView and view3 secondView.
        super(obj, view, view2, view3);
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
        // No observables are registered, so nothing is handled.
        return false;
    }

    /**
     * Builds the binding for layout fragment_avatar_slide over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TwoViewBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TwoViewBinding.VIEW_ID_MAP);
          View view3 = (View) bindings[3];
          View view4 = (View) bindings[4];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          // Traced through the constructor, slot 3 ends up as firstView and slot 4 as secondView.
          TwoViewBinding binding = new TwoViewBinding(component, view, view3, view4);
          // Non-zero marks the binding pending; invalidateAll below replaces it with 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
