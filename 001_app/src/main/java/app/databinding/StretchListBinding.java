/*
 * Binds a shopping dialog built around a list. create maps the inflated tree into a 27-slot array
 * keyed by viewIndexes, casts each of slots 1 to 26 to its view type, and passes nine of them,
 * chosen out of slot order, to the ListScreenBinding constructor. It then clears the root's tag,
 * stores the binding on it, sets every dirty bit and requests a rebind. executeBindings only
 * clears dirtyFlags, and onFieldChange never reacts because nothing is observed.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class StretchListBinding extends ListScreenBinding {
    /**
     * One entry for each non-root slot, 1 to 26, shared by all instances and filled once by the
     * static block.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 right after create, 1 after invalidateAll, 0 after executeBindings; guarded by this
     * instance's lock.
     */
    public long dirtyFlags;

    public StretchListBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2, AppCompatTextView appCompatTextView3, View view3, AppCompatTextView appCompatTextView4, StretchTextView stretchTextView, RecyclerView recyclerView) {
        super(obj, view, constraintLayout, appCompatTextView, appCompatTextView2, view2, appCompatTextView3, view3, appCompatTextView4, stretchTextView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here, since no variables are bound.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the binding reports pending until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Reports that no change was handled, for any field.
        return false;
    }

    // view ids mapped to their binding indexes
    static {
        // The ids are not in numeric order; only the slot each maps to matters to create. Changing
        // a slot number here means changing the matching cast in create.
        viewIndexes.put(2131362178, 1);
        viewIndexes.put(2131362177, 2);
        viewIndexes.put(2131363489, 3);
        viewIndexes.put(2131363654, 4);
        viewIndexes.put(2131362202, 5);
        viewIndexes.put(2131362199, 6);
        viewIndexes.put(2131362838, 7);
        viewIndexes.put(2131363648, 8);
        viewIndexes.put(2131363743, 9);
        viewIndexes.put(2131363490, 10);
        viewIndexes.put(2131362292, 11);
        viewIndexes.put(2131363234, 12);
        viewIndexes.put(2131363232, 13);
        viewIndexes.put(2131363675, 14);
        viewIndexes.put(2131362201, 15);
        viewIndexes.put(2131362195, 16);
        viewIndexes.put(2131362196, 17);
        viewIndexes.put(2131362197, 18);
        viewIndexes.put(2131363472, 19);
        viewIndexes.put(2131363359, 20);
        viewIndexes.put(2131364144, 21);
        viewIndexes.put(2131364142, 22);
        viewIndexes.put(2131364145, 23);
        viewIndexes.put(2131364143, 24);
        viewIndexes.put(2131364141, 25);
        viewIndexes.put(2131364140, 26);
    }

    /**
     * Builds the binding for layout dialog_recommend_shopping_cart over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StretchListBinding create(DataBindingComponent component, View view) {
          // 27 is root slot 0 plus the 26 entries. A view id missing from the inflated layout
          // leaves its slot null, and casting null still succeeds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, null, StretchListBinding.viewIndexes);
          // Every slot is cast even when not handed on, so a view of the wrong type fails here
          // with ClassCastException.
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatTextView text16 = (AppCompatTextView) bindings[16];
          AppCompatTextView text17 = (AppCompatTextView) bindings[17];
          View view18 = (View) bindings[18];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatImageView image15 = (AppCompatImageView) bindings[15];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          View view11 = (View) bindings[11];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          Guideline guide13 = (Guideline) bindings[13];
          ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
          AppCompatTextView text20 = (AppCompatTextView) bindings[20];
          StretchTextView stretch19 = (StretchTextView) bindings[19];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          RecyclerView recycler10 = (RecyclerView) bindings[10];
          StretchTextView stretch8 = (StretchTextView) bindings[8];
          Guideline guide4 = (Guideline) bindings[4];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text26 = (AppCompatTextView) bindings[26];
          AppCompatTextView text25 = (AppCompatTextView) bindings[25];
          Guideline guide22 = (Guideline) bindings[22];
          AppCompatImageView image24 = (AppCompatImageView) bindings[24];
          ConstraintLayout layout21 = (ConstraintLayout) bindings[21];
          AppCompatTextView text23 = (AppCompatTextView) bindings[23];
          // Arguments follow this class's constructor order: slot 1 first, then 16, 17, 18, 6, 11,
          // 20, 19 and 10. The position decides which field gets each view; for example, slot 17
          // arrives as appCompatTextView2 and slot 10 as the RecyclerView.
          StretchListBinding binding = new StretchListBinding(component, view, layout1, text16, text17, view18, text6,
              view11, text20, stretch19, recycler10);
          // -1L marks all bits until invalidateAll narrows them to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root so it can be looked up again from that view.
          binding.setRootTag(view);
          // Requests the first rebind, which only clears the flags.
          binding.invalidateAll();
          return binding;
    }
}
