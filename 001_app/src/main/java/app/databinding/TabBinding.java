/*
 * Concrete TwoImageBinding for a layout with two images and two texts. create maps a six-slot
 * tree, hands the root, two images and two texts to the base constructor, tags the root and
 * schedules a first pass. A dirty flag under the binding's lock is the only state, and
 * executeBindings clears it without writing to any view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class TabBinding extends TwoImageBinding {
    /**
     * Five ids in slots 1 to 5 plus the root at 0: the 6 slots create maps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131363601, 1);
        sViewsWithIds.put(2131363590, 2);
        sViewsWithIds.put(2131363608, 3);
        sViewsWithIds.put(2131363603, 4);
        sViewsWithIds.put(2131363604, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs only after the flag is set, so the scheduled pass sees pending work.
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
     * The root view comes first here and the component last.
     */
    public TabBinding(View bgButton, AppCompatImageView ic1, AppCompatImageView ic2, AppCompatTextView label1, AppCompatTextView label2, Object bindingComponent) {
        super(bgButton, ic1, ic2, label1, label2, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so only the flag is cleared.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout default_guidance_mission over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TabBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TabBinding.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          // The root is passed as bgButton, slots 2 and 1 fill ic1 and ic2 in that order, and
          // slots 5 and 3 fill label1 and label2.
          TabBinding binding = new TabBinding(view, image2, image1, text5, text3, component);
          // Every bit is set at first; invalidateAll below narrows the flag to 1 and requests the
          // first pass.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Stores the binding on the root after its plain tag was cleared.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
