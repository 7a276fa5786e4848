/*
 * Binds the adapter_diamond_pop_item layout, which takes no data variables. create maps the
 * inflated views into six slots, hands the divider, icon and two text views to the base
 * constructor, tags the root with the binding and calls invalidateAll to schedule a first pass.
 * From then on dirtyFlags is the only shared state: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings resets it to zero without updating any view.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class AdapterDiamondPopItemBinding extends ImageTextBindingBase {

    /**
     * Id-to-slot table for mapBindings; the root keeps slot 0, which is why the values run from 1
     * to 5.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131362581, 1);
        VIEW_ID_MAP.put(2131363614, 2);
        VIEW_ID_MAP.put(2131362572, 3);
        VIEW_ID_MAP.put(2131362117, 4);
        VIEW_ID_MAP.put(2131363331, 5);
    }

    public long dirtyFlags;

    public AdapterDiamondPopItemBinding(Object obj, View r, View view, AppCompatImageView appCompatImageView, StretchTextView stretchTextView, StretchTextView stretchTextView2) {
        super(obj, r, view, appCompatImageView, stretchTextView, stretchTextView2);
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
            // Returning inside the synchronized block reads the flags under the same lock that
            // invalidateAll and executeBindings write them with.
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
     * Builds the binding for layout adapter_diamond_pop_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterDiamondPopItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterDiamondPopItemBinding.VIEW_ID_MAP);
          // The fourth and fifth constructor arguments come from slots 5 and 2, so the title
          // parameter gets the view in slot 5; slot 3 is left out.
          AdapterDiamondPopItemBinding _binding = new AdapterDiamondPopItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          // All bits are set first; invalidateAll below then leaves the value at 1, so the binding
          // still reports pending work until the first pass.
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
