/*
 * Concrete IconTripleViewBinding for a layout with no variables. create maps the inflated tree
 * into six slots and passes one image and three views up in the superclass's order. It then clears
 * the root tag, tags the root with this binding and requests the first rebind. Rebind state is a
 * single long under the instance monitor, and executeBindings has no expressions, so it only
 * clears it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class PhotoGridBinding extends IconTripleViewBinding {

    /**
     * Keys are view ids for mapBindings, and the values 1 to 5 are their slots; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131362710, 1);
        sViewIdIndexes.put(2131364122, 2);
        sViewIdIndexes.put(2131362762, 3);
        sViewIdIndexes.put(2131362996, 4);
        sViewIdIndexes.put(2131363014, 5);
    }

    public PhotoGridBinding(Object obj, View view, AppCompatImageView appCompatImageView, View view2, View view3, View view4) {
        super(obj, view, appCompatImageView, view2, view3, view4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout layout_recommend_guide_game over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PhotoGridBinding create(DataBindingComponent component, View view) {
                    // Six slots, so index 5, the highest value in sViewIdIndexes, fits.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(component, view, 6, null, PhotoGridBinding.sViewIdIndexes);
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings4[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings4[3];
                    View view4 = (View) mapBindings4[4];
                    View view5 = (View) mapBindings4[5];
                    View view2 = (View) mapBindings4[2];
                    // Slots go up in the order 1, 4, 5, 2, which matches the constructor's order
                    // of an image followed by three views rather than slot order.
                    PhotoGridBinding photoGrid = new PhotoGridBinding(component, view, imageView1, view4, view5, view2);
                    photoGrid.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    photoGrid.setRootTag(view);
                    // Replaces the all-bits value with 1 and schedules executeBindings.
                    photoGrid.invalidateAll();
        return photoGrid;
    }
}
