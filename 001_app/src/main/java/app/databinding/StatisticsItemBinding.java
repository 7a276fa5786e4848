/*
 * Binds a photo guidance tab layout with no variables through its static create method. create
 * maps nine slots and picks four plain views and a text view. It passes them, together with the
 * root and the binding component, to the ItemStateBinding constructor, whose argument order puts
 * the root first and the component last. After that, the binding holds only a dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class StatisticsItemBinding extends ItemStateBinding {
    /**
     * Eight ids fill slots 1 to 8 of the array built in create; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363318, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131363319, 3);
        sViewsWithIds.put(2131363317, 4);
        sViewsWithIds.put(2131363294, 5);
        sViewsWithIds.put(2131363311, 6);
        sViewsWithIds.put(2131363306, 7);
        sViewsWithIds.put(2131363307, 8);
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
     * Takes the root view first and the binding component last, the reverse of the other bindings
     * here, and forwards every argument unchanged.
     */
    public StatisticsItemBinding(View view, View view2, View view3, View view4, View view5, AppCompatTextView appCompatTextView, Object obj) {
        super(view, view2, view3, view4, view5, appCompatTextView, obj);
    }

    /**
     * Builds the binding for layout function_tab_guidance_photo over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StatisticsItemBinding create(DataBindingComponent bindingComponent, View view) {
                    // Nine slots cover the root plus the eight ids above.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, StatisticsItemBinding.sViewsWithIds);
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    StretchTextView stretchText6 = (StretchTextView) bindings[6];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    // The four plain views are passed in the order slot 4, slot 1, slot 3, slot 2,
                    // followed by the text view from slot 8 and the binding component.
                    StatisticsItemBinding binding = new StatisticsItemBinding(view, view4, view1, view3, view2, text8, bindingComponent);
                    // All bits are set, then invalidateAll replaces them with 1 and schedules the
                    // first rebind.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
