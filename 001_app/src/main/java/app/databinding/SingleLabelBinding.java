/*
 * Builds and holds the views of the tab_guidance_mission layout, keeping one text view as the
 * caption from six mapped views. create maps seven slots and passes slot 6 to SingleTextBinding2.
 * The other methods only set, report and clear one dirty bit.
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

public final class SingleLabelBinding extends SingleTextBinding2 {

    /**
     * Six view ids map to slots 1–6, with the root taking slot 0.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363601, 1);
        viewIds.put(2131363607, 2);
        viewIds.put(2131363590, 3);
        viewIds.put(2131363608, 4);
        viewIds.put(2131363603, 5);
        viewIds.put(2131363604, 6);
    }

    public long mDirtyFlags;

    public SingleLabelBinding(Object bindingComponent, View root_, AppCompatTextView caption) {
        // Passes the caption straight to the base, which stores it with a field count of 0.
        super(bindingComponent, root_, caption);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no notification schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the pending state is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout tab_guidance_mission over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SingleLabelBinding create(DataBindingComponent component, View view) {
                    // Seven slots are the root plus six ids. Every cast below must match the
                    // inflated view type, or ClassCastException is thrown.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(component, view, 7, null, SingleLabelBinding.viewIds);
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings19[3];
                    AppCompatImageView imageView1 = (AppCompatImageView) mapBindings19[1];
                    AppCompatTextView textView5 = (AppCompatTextView) mapBindings19[5];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings19[6];
                    StretchTextView stretchText2 = (StretchTextView) mapBindings19[2];
                    StretchTextView stretchText4 = (StretchTextView) mapBindings19[4];
                    // Slot 6 becomes the caption; the other views read above are not kept.
                    SingleLabelBinding label = new SingleLabelBinding(component, view, textView6);
                    // All ones first, then invalidateAll narrows this to 0x1 and queues the first
                    // rebind.
                    label.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings19[0]).setTag(null);
                    label.setRootTag(view);
                    label.invalidateAll();
        return label;
    }
}
