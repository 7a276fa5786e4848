/*
 * Binds the shopping_price layout to the shared icon-row binding. create maps the inflated views
 * by the ids in sViewsWithIds, builds the binding and asks for a first rebind. The layout binds no
 * variables, so a rebind only clears mDirtyFlags. hasPendingBindings is therefore true only
 * between invalidateAll and the next executeBindings.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ShoppingPriceBinding extends IconRowBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds the pending-change flags: invalidateAll sets them to 1 and executeBindings clears them
     * to 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.end_icon, 3);
        sViewsWithIds.put(R.id.start_icon, 4);
    }


    public ShoppingPriceBinding(View view, AppCompatImageView startIcon, AppCompatImageView endIcon,
            AppCompatTextView labelView, AppCompatTextView subtitleView, Object object) {
        super(view, startIcon, endIcon, labelView, subtitleView, object);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Every read and write of mDirtyFlags locks on this binding, so calls from different
        // threads see a consistent flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Builds the binding for layout shopping_price over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ShoppingPriceBinding create(DataBindingComponent component, View view) {
                    // The slot count of 5 covers the root plus the four views whose ids are
                    // mapped.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(component, view, 5, null, ShoppingPriceBinding.sViewsWithIds);
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings8[4];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings8[3];
                    AppCompatTextView textView2 = (AppCompatTextView) mapBindings8[2];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings8[1];
                    ShoppingPriceBinding priceBinding = new ShoppingPriceBinding(view, imageView3, imageView1, textView4, textView2, component);
                    priceBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    // Tags the root with this binding so that a later lookup from the view finds
                    // it.
                    priceBinding.setRootTag(view);
                    // Marks the binding dirty and schedules its first executeBindings through
                    // requestRebind.
                    priceBinding.invalidateAll();
        return priceBinding;
    }
}
