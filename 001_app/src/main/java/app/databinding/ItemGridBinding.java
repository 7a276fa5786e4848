/*
 * Concrete binding for a recommendation item layout with six views that have IDs, and no variables
 * or observed fields. create maps seven slots and passes three of them to the base class as its
 * left, center and right views. It then clears the root's tag and schedules one rebind. The bind
 * methods only manage dirtyFlags: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import mobi.elmerio.selvolix.R;

public final class ItemGridBinding extends LayoutRecommendGuideClothesBinding {
    /**
     * Six IDs take slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.preview_one, 1);
        viewIndexes.put(R.id.action_icon, 2);
        viewIndexes.put(R.id.preview_three, 3);
        viewIndexes.put(R.id.free_flag, 4);
        viewIndexes.put(R.id.normal_slot, 5);
        viewIndexes.put(R.id.progress_slot, 6);
    }

    public ItemGridBinding(Object bindingComponent, View root, View top, View bottom, View right) {
        super(bindingComponent, root, top, bottom, right);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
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
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

    /**
     * Builds the binding for layout layout_recommend_guide_clothes over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemGridBinding create(DataBindingComponent component, View view) {
                    // Each cast checks the view's class, so a layout edit that changes one throws
                    // ClassCastException here.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(component, view, 7, null, ItemGridBinding.viewIndexes);
                    View view2 = (View) mapBindings3[2];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings3[4];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings3[1];
                    View view5 = (View) mapBindings3[5];
                    View view6 = (View) mapBindings3[6];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings3[3];
                    // Slot 2 becomes leftView, slot 5 centerView and slot 6 rightView, through the
                    // base constructor's icon0, icon1 and icon2.
                    ItemGridBinding gridBinding = new ItemGridBinding(component, view, view2, view5, view6);
                    // -1 is replaced by 1 in the invalidateAll below.
                    gridBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings3[0]).setTag(null);
                    // Stores the binding on the root view so it can be looked up from there.
                    gridBinding.setRootTag(view);
                    gridBinding.invalidateAll();
        return gridBinding;
    }
}
