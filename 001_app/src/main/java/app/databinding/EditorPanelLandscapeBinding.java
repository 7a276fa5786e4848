/*
 * Concrete binding for a landscape text-entry layout. create maps the inflated tree into 13 slots,
 * hands nine views to the base constructor by slot, tags the root and schedules a first pass. The
 * only state is a dirty flag, set to -1 and then to 1 during creation, checked by
 * hasPendingBindings and cleared by executeBindings. No variables or observed fields feed into it,
 * so a binding pass changes no view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.AutoSizableEditText;

public final class EditorPanelLandscapeBinding extends EditorPanelBinding2 {
    /**
     * Each id maps to a slot in the array that create builds; with the root at slot 0, the 12 ids
     * give the 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Has no initializer, so it is 0 until create assigns -1 and invalidateAll then assigns 1.
     */
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131363656, 1);
        sViewsWithIds.put(2131362631, 2);
        sViewsWithIds.put(2131363968, 3);
        sViewsWithIds.put(2131363759, 4);
        sViewsWithIds.put(2131363628, 5);
        sViewsWithIds.put(2131362330, 6);
        sViewsWithIds.put(2131362415, 7);
        sViewsWithIds.put(2131363147, 8);
        sViewsWithIds.put(2131363149, 9);
        sViewsWithIds.put(2131363148, 10);
        sViewsWithIds.put(2131363558, 11);
        sViewsWithIds.put(2131362214, 12);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is set under the lock, so the scheduled pass finds the binding
        // dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers hold, so a concurrent invalidateAll or
            // executeBindings is seen whole.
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
     * Only stores the views; it neither tags the root nor marks the binding dirty, and create does
     * both afterwards.
     */
    public EditorPanelLandscapeBinding(Object bindingComponent, View root, RecyclerView listGradient, AutoSizableEditText enterText, RecyclerView listTab, AppCompatImageView icDone, AppCompatTextView txtChange, AppCompatTextView txtReset, ConstraintLayout searchBox, RecyclerView themeFavorite, AppCompatTextView txtCoinNum) {
        super(bindingComponent, root, listGradient, enterText, listTab, icDone, txtChange, txtReset, searchBox, themeFavorite, txtCoinNum);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout activity_add_text over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static EditorPanelLandscapeBinding create(DataBindingComponent component, View view) {
          // Slot 0 holds the root ConstraintLayout, which becomes searchBox; for example, slot 12
          // becomes listGradient, slot 6 enterText and slot 4 txtCoinNum.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, EditorPanelLandscapeBinding.sViewsWithIds);
          EditorPanelLandscapeBinding _binding = new EditorPanelLandscapeBinding(component, view, 
              (androidx.recyclerview.widget.RecyclerView) bindings[12]
              , (mobi.elmerio.selvolix.view.AutoSizableEditText) bindings[6]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[11]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              );
          // -1 sets every bit; invalidateAll below narrows it to 1, and either value makes
          // hasPendingBindings return true until executeBindings runs.
          _binding.mDirtyFlags = -1;
          // Clears the root's plain tag before setRootTag stores this binding on the root, where
          // it can later be looked up from the view.
          view.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
