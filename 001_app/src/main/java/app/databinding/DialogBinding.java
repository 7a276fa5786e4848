/*
 * Concrete binding for a layout with no variables. create maps the inflated view tree into
 * seventeen slots, hands the content view and the label to DialogBase, and marks the binding
 * dirty. Dirty state is a single long guarded by the instance monitor. invalidateAll sets it and
 * asks for a rebind, and executeBindings only clears it, since there are no expressions to
 * evaluate.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class DialogBinding extends DialogBase {

    /**
     * Each key is a view id that mapBindings looks for, and its value is the slot that view lands
     * in within the returned array; slot 0 is left for the root, so the values run from 1 to 16.
     */
    public static final SparseIntArray sViewIdIndexes;
    /**
     * Nonzero means a rebind is pending; it is read and written under synchronized(this), except
     * in create, where the binding has not yet been handed out.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131362523, 1);
        sViewIdIndexes.put(2131362374, 2);
        sViewIdIndexes.put(2131362383, 3);
        sViewIdIndexes.put(2131362048, 4);
        sViewIdIndexes.put(2131362049, 5);
        sViewIdIndexes.put(2131362389, 6);
        sViewIdIndexes.put(2131362390, 7);
        sViewIdIndexes.put(2131363404, 8);
        sViewIdIndexes.put(2131363405, 9);
        sViewIdIndexes.put(2131363324, 10);
        sViewIdIndexes.put(2131363326, 11);
        sViewIdIndexes.put(2131362160, 12);
        sViewIdIndexes.put(2131361996, 13);
        sViewIdIndexes.put(2131362329, 14);
        sViewIdIndexes.put(2131362326, 15);
        sViewIdIndexes.put(2131362327, 16);
    }

    public DialogBinding(Object obj, View view, View view2, AppCompatTextView appCompatTextView) {
        super(obj, view, view2, appCompatTextView);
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
            // The value 1 is the only bit this binding uses; requestRebind then schedules
            // executeBindings, which resets it to zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout game_style_guidance_edit_share over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DialogBinding create(DataBindingComponent bindingComponent, View view) {
                    // The count of 17 has to exceed the highest slot value in sViewIdIndexes,
                    // which is 16, or mapBindings would write past the end of the array.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 17, null, DialogBinding.sViewIdIndexes);
                    AppCompatImageView image13 = (AppCompatImageView) bindings[13];
                    CardView card4 = (CardView) bindings[4];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    View view12 = (View) bindings[12];
                    AppCompatTextView text15 = (AppCompatTextView) bindings[15];
                    AppCompatTextView text16 = (AppCompatTextView) bindings[16];
                    AppCompatTextView text14 = (AppCompatTextView) bindings[14];
                    CardView card2 = (CardView) bindings[2];
                    AppCompatTextView text3 = (AppCompatTextView) bindings[3];
                    CardView card6 = (CardView) bindings[6];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    Guideline guideline1 = (Guideline) bindings[1];
                    CardView card10 = (CardView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    CardView card8 = (CardView) bindings[8];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    // Slot 12 becomes contentView and slot 16 becomes labelText in DialogBase.
                    DialogBinding binding = new DialogBinding(bindingComponent, view, view12, text16);
                    // All bits are set first; invalidateAll below replaces them with 1 and
                    // requests the first rebind.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Tags the root so the data binding library can later find this binding from
                    // the view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
