/*
 * Binds a bottom tab panel. create runs mapBindings into an eleven-slot array, casts each slot to
 * its view type and passes ten of them to the GridPanelBinding constructor, then tags the root and
 * requests a rebind. viewIndexes, filled once in the static block, decides which slot each view id
 * lands in. The only per-instance state is dirtyFlags, which invalidateAll sets and
 * executeBindings clears without binding anything.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhotoFilterBinding extends GridPanelBinding {
    /**
     * Static and shared by all instances; create reads it on each call.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 at creation, 1 after invalidateAll, 0 once executeBindings runs.
     */
    public long dirtyFlags;

    public PhotoFilterBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, View view3, AppCompatImageView appCompatImageView, View view4, AppCompatImageView appCompatImageView2, View view5, AppCompatImageView appCompatImageView3, View view6, AppCompatImageView appCompatImageView4) {
        super(obj, view, constraintLayout, view2, view3, appCompatImageView, view4, appCompatImageView2, view5, appCompatImageView3, view6, appCompatImageView4);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole rebind.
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
            // Set under the lock before requestRebind, so a concurrent hasPendingBindings sees the
            // pending state.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable local fields exist, so the change is reported as unhandled.
        return false;
    }

    // view ids mapped to their binding indexes
    static {
        viewIndexes.put(2131362089, 1);
        viewIndexes.put(2131362080, 2);
        viewIndexes.put(2131362557, 3);
        viewIndexes.put(2131363299, 4);
        viewIndexes.put(2131364156, 5);
        viewIndexes.put(2131363140, 6);
        viewIndexes.put(2131362561, 7);
        viewIndexes.put(2131363304, 8);
        viewIndexes.put(2131364159, 9);
        viewIndexes.put(2131363143, 10);
    }

    /**
     * Builds the binding for layout game_style_tab_main_bottom_tab over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PhotoFilterBinding create(DataBindingComponent bindingComponent, View view) {
                    // Eleven slots: 0 for the root and 1 to 10 from viewIndexes. For example, the
                    // id paired with 7 in the static block ends up as image7.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, PhotoFilterBinding.viewIndexes);
                    Guideline guideline2 = (Guideline) bindings[2];
                    // Slot 0 is the root layout, which the constructor takes as its first view
                    // argument.
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    View view6 = (View) bindings[6];
                    AppCompatImageView image10 = (AppCompatImageView) bindings[10];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view5 = (View) bindings[5];
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    // Arguments follow the superclass parameter order, not slot order: after slots
                    // 0, 1, 3 and 7 come 6, 10, 4, 8, 5 and 9. Swapping any two would hand a view
                    // to the wrong field, and a type mismatch would only show at runtime.
                    PhotoFilterBinding binding = new PhotoFilterBinding(bindingComponent, view, rootLayout, view1, view3, image7, view6,
                            image10, view4, image8, view5, image9);
                    // -1L sets every flag bit until invalidateAll narrows it to 1.
                    binding.dirtyFlags = -1L;
                    // Clears the root's plain tag, which mapBindings has already read.
                    view.setTag(null);
                    binding.setRootTag(view);
                    // Schedules the first rebind, which only clears the flags.
                    binding.invalidateAll();
                    return binding;
    }
}
