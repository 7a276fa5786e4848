/*
 * Binds a guidance tab item whose layout has no variables; instances are made from an inflated
 * root by the static create method. create maps eight slots and passes three of them to the base
 * class. It then clears the root tag, stores the binding on the root, and marks the binding dirty
 * so that a rebind is scheduled.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SelectionItemBinding extends BaseSelectionItemBinding {
    /**
     * Seven ids fill slots 1 to 7 in the array that create builds; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362364, 1);
        sViewsWithIds.put(2131362365, 2);
        sViewsWithIds.put(2131362363, 3);
        sViewsWithIds.put(2131362367, 4);
        sViewsWithIds.put(2131362366, 5);
        sViewsWithIds.put(2131362371, 6);
        sViewsWithIds.put(2131362361, 7);
    }

    public SelectionItemBinding(Object obj, View view, View view2, View view3, AppCompatTextView appCompatTextView) {
        super(obj, view, view2, view3, appCompatTextView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for layout tab_guidance_explore over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SelectionItemBinding create(DataBindingComponent component, View view) {
                    // Eight slots, 0 to 7, cover the root plus every id in sViewsWithIds.
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(component, view, 8, null, SelectionItemBinding.sViewsWithIds);
                    AppCompatImageView imageView7 = (AppCompatImageView) mapBindings18[7];
                    View view3 = (View) mapBindings18[3];
                    Guideline guideline1 = (Guideline) mapBindings18[1];
                    View view2 = (View) mapBindings18[2];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings18[5];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings18[4];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings18[6];
                    // The base constructor stores its first view as topView and its second as
                    // bottomView. As passed here, slot 3 becomes topView, slot 2 becomes
                    // bottomView and slot 4 becomes titleText.
                    SelectionItemBinding selection = new SelectionItemBinding(component, view, view3, view2, textView4);
                    // All bits are set until invalidateAll below replaces them with the single
                    // flag value 1.
                    selection.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings18[0]).setTag(null);
                    selection.setRootTag(view);
                    selection.invalidateAll();
        return selection;
    }
}
