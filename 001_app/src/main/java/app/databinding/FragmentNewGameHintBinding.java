/*
 * Binds a hint layout that has no variables. create maps twenty-two slots from the inflated tree
 * and passes fourteen of the views to DetailBindingBase. It then clears the root's layout tag,
 * attaches the binding to the root and asks for a first pass. executeBindings has nothing to
 * apply, so a pass only clears dirtyFlags.
 */
package app.databinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentNewGameHintBinding extends DetailBindingBase {
    
    /**
     * Only forwards the views. dirtyFlags keeps its default of 0 here; create is what sets the
     * starting state.
     */
    public FragmentNewGameHintBinding(final Object bindingComponent, final View root, final View firstView,
            final AppCompatTextView firstText, final AppCompatTextView secondText,
            final AppCompatImageView firstImage, final AppCompatImageView secondImage,
            final Space space, final AppCompatTextView thirdText,
            final AppCompatTextView fourthText, final AppCompatTextView fifthText,
            final AppCompatTextView sixthText, final AppCompatTextView seventhText,
            final View secondView, final ConstraintLayout rootLayout, final ConstraintLayout contentLayout) {
        super(bindingComponent, root, firstView, firstText, secondText, firstImage,
                secondImage, space, thirdText, fourthText,
                fifthText, sixthText, seventhText, secondView, rootLayout,
                contentLayout);
    }
    
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
     * root, which is why 22 slots are requested while the ids use slots 1 to 21.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * 0 means nothing is pending; invalidateAll sets it to 1.
     */
    public long dirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(2131364044, 1);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363968, 2);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131364034, 3);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363833, 4);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362446, 5);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362449, 6);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362447, 7);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362448, 8);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362292, 9);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363809, 10);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363807, 11);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363810, 12);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363808, 13);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131364051, 14);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362950, 15);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363806, 16);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362779, 17);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363876, 18);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362610, 19);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131363321, 20);
        FragmentNewGameHintBinding.VIEW_IDS.put(2131362653, 21);
    }
    
    @Override
    public final void executeBindings() {
        // There are no variables or observables, so a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * Nothing is registered for observation, so no field change can ever require a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout fragment_new_game_hint over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentNewGameHintBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = FragmentNewGameHintBinding.VIEW_IDS;
          // No included layouts are passed, only the id table. Each view found by id lands in the
          // slot given by VIEW_IDS, and the tagged root lands in slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, FragmentNewGameHintBinding.VIEW_IDS);
          // The argument order of the constructor call below, not slot order, decides which base
          // field each view fills. For example, slot 9 becomes firstView and slot 14 becomes
          // contentLayout.
          View viewAt9 = (View) bindings[9];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatImageView imageAt19 = (AppCompatImageView) bindings[19];
          AppCompatImageView imageAt21 = (AppCompatImageView) bindings[21];
          CustomProgressView progressAt17 = (CustomProgressView) bindings[17];
          AppCompatImageView imageAt15 = (AppCompatImageView) bindings[15];
          Space spaceAt20 = (Space) bindings[20];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          AppCompatTextView textAt11 = (AppCompatTextView) bindings[11];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          AppCompatTextView textAt18 = (AppCompatTextView) bindings[18];
          AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          ConstraintLayout layoutAt14 = (ConstraintLayout) bindings[14];
          FragmentNewGameHintBinding binding = new FragmentNewGameHintBinding(component, view, viewAt9, textAt7, textAt8, imageAt19, imageAt21, spaceAt20, textAt11, textAt13,
              textAt12, textAt4, textAt2, viewAt3, layoutAt1, layoutAt14);
          // All bits are set for the short window before invalidateAll narrows the state to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Attaches this binding to the root view after the root layout's mapping tag has been
          // cleared.
          binding.setRootTag(view);
          // Schedules the first executeBindings pass.
          binding.invalidateAll();
          return binding;
    }
}
