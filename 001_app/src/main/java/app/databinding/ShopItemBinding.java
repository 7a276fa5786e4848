/*
 * Concrete StretchIconBinding for a slide layout. create maps a four-slot tree, passes two images
 * and a stretch text view to the base constructor, tags the root and schedules a first pass. A
 * dirty flag, read and written under the binding's lock, is the only state. No variables or
 * observed fields feed it, so executeBindings only clears it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class ShopItemBinding extends StretchIconBinding {
    /**
     * Three ids in slots 1 to 3 plus the root at 0: 4 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362018, 1);
        sViewsWithIds.put(2131363648, 2);
        sViewsWithIds.put(2131362572, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is set under the lock, so the pass it schedules finds work pending.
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
        return false;
    }

    /**
     * Takes the views in the order circle, disabled, label, the same order as the base class.
     */
    public ShopItemBinding(Object bindingComponent, View root, AppCompatImageView circle, AppCompatImageView disabled, StretchTextView label) {
        super(bindingComponent, root, circle, disabled, label);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so resetting the flag is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout fragment_subscribe_slide over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ShopItemBinding create(DataBindingComponent bindingComponent, View view) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ShopItemBinding.sViewsWithIds);
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    StretchTextView stretchText2 = (StretchTextView) bindings[2];
                    // Slot 1 becomes circle, slot 3 disabled and slot 2 label, so slot order and
                    // argument order differ.
                    ShopItemBinding binding = new ShopItemBinding(bindingComponent, view, image1, image3, stretchText2);
                    // Starts fully dirty; invalidateAll lowers the flag to 1 and requests the
                    // first pass, so hasPendingBindings stays true until that pass runs.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Links this binding to the root view after the root's plain tag was cleared.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
