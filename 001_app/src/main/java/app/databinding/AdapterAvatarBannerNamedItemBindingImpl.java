/*
 * Builds and drives the binding for a banner list item. create maps the inflated tree into an
 * array by view id, hands five of those views to the base class, then marks the binding dirty and
 * schedules a rebind. The dirty flag is its only state: invalidateAll sets it, executeBindings
 * clears it without binding anything, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AdapterAvatarBannerNamedItemBindingImpl extends AdapterAvatarBannerNamedItemBinding {
    /**
     * Shared by every instance and filled once in the static block; mapBindings uses it to place
     * each listed view id at its array slot.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending-change bits guarded by this instance's lock; nonzero means a rebind is still owed.
     */
    public long dirtyFlags;

    public AdapterAvatarBannerNamedItemBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, RoundCornerImageView roundCornerImageView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2) {
        super(obj, view, constraintLayout, roundCornerImageView, appCompatImageView, appCompatTextView, appCompatImageView2);
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a rebind only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before the rebind request, so hasPendingBindings answers true until
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    // view ids mapped to their binding indexes
    static {
        viewIndexes.put(2131362470, 1);
        viewIndexes.put(2131362572, 2);
        viewIndexes.put(2131363478, 3);
        viewIndexes.put(2131362192, 4);
        viewIndexes.put(2131363168, 5);
        viewIndexes.put(2131363198, 6);
    }

    /**
     * Builds the binding for layout adapter_avatar_banner_named_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterAvatarBannerNamedItemBindingImpl create(DataBindingComponent component, View view) {
          // Seven slots: index 0 for the root and 1 to 6 from viewIndexes; null means there are no
          // included layouts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, AdapterAvatarBannerNamedItemBindingImpl.viewIndexes);
          // Constructor arguments follow the base class order, not slot order. For example, slot 4
          // becomes the constraint layout and slot 2 the rounded image.
          AdapterAvatarBannerNamedItemBindingImpl _binding = new AdapterAvatarBannerNamedItemBindingImpl(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              );
          // All bits are set during setup, and invalidateAll then narrows them to 1. Either way
          // the binding counts as pending.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root so it can be found again from that view.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
