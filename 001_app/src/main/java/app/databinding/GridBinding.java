/*
 * Concrete binding for a bottom-bar layout that binds no variables. The static create maps the
 * inflated tree into thirteen slots by view id, builds the binding from seven of them, tags the
 * root and schedules a first rebind. The dirty flag only tracks that a rebind was requested, and
 * executeBindings clears it without changing any view.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBinding extends PhotoEditBottomBarOldBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not initialised here, so it is 0 after the public constructor, and hasPendingBindings stays
     * false until invalidateAll runs, which create does at once.
     */
    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 12. create asks mapBindings for 13 slots, which leaves slot 0
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continue_button, 1);
        sViewsWithIds.put(R.id.continue_icon, 2);
        sViewsWithIds.put(R.id.coins_icon, 3);
        sViewsWithIds.put(R.id.coins_text, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.gift_panel, 6);
        sViewsWithIds.put(R.id.star_ring, 7);
        sViewsWithIds.put(R.id.gift_image, 8);
        sViewsWithIds.put(R.id.gift_box, 9);
        sViewsWithIds.put(R.id.discount_icon, 10);
        sViewsWithIds.put(R.id.discount_image, 11);
        sViewsWithIds.put(R.id.limit_text, 12);
    }

    /**
     * Public so create can call it. It only forwards the seven views, in order, to the parent
     * binding and does not tag or invalidate anything.
     */
    public GridBinding(Object bindingComponent, View root,
                ConstraintLayout container, ConstraintLayout secondLayout,
                AppCompatImageView imageView, AppCompatTextView sub,
                ConstraintLayout layout, ConstraintLayout fourthLayout,
                ConstraintLayout fifthLayout) {
        super(bindingComponent, root, container, secondLayout, imageView, sub, layout, fourthLayout, fifthLayout);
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
     * Builds the binding for layout photo_edit_bottom_bar_old over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GridBinding create(DataBindingComponent component, View view) {
                    // 13 is one more than the highest slot in sViewsWithIds, 12, so the array has
                    // room for every id.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(component, view, 13, null, GridBinding.sViewsWithIds);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings6[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings6[2];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings6[3];
                    ConstraintLayout layout4 = (ConstraintLayout) mapBindings6[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings6[5];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings6[6];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings6[0];
                    ConstraintLayout layout10 = (ConstraintLayout) mapBindings6[10];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings6[11];
                    AppCompatTextView textView12 = (AppCompatTextView) mapBindings6[12];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings6[7];
                    AppCompatImageView imageView8 = (AppCompatImageView) mapBindings6[8];
                    AppCompatTextView textView9 = (AppCompatTextView) mapBindings6[9];
                    // Constructor order is slot 1, 4, 5, 6, root slot 0, 10, 7; the parent's
                    // parameter order decides which field each becomes.
                    GridBinding gridBinding = new GridBinding(component, view, layout1, layout4, imageView5, textView6,
                            layout0, layout10, layout7);
                    // Set before invalidateAll so the flag is nonzero at once. invalidateAll then
                    // replaces it with 1 and calls requestRebind, which schedules executeBindings.
                    gridBinding.mDirtyFlags = -1L;
                    view.setTag(null);
                    // Clears any tag on the root, then stores the binding under R.id.dataBinding
                    // so DataBindingUtil.getBinding on the root returns it.
                    view.setTag(R.id.dataBinding, gridBinding);
                    gridBinding.invalidateAll();
        return gridBinding;
    }
}
