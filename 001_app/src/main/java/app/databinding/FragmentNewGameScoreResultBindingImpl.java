/*
 * Builds and maintains the score result binding. create maps the inflated tree into an array of 18
 * slots using VIEW_IDS, hands eleven of the mapped views to the base constructor, clears the
 * root's tag and attaches the binding to the root. With no observed fields or variables,
 * dirtyFlags only records that a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentNewGameScoreResultBindingImpl extends FragmentNewGameScoreResultBinding {

    /**
     * Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is the
     * root layout, and slots 1 to 17 are listed below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * 1 after invalidateAll and 0 once executeBindings runs; read and written under this object's
     * lock.
     */
    public long dirtyFlags;

    public FragmentNewGameScoreResultBindingImpl(Object bindingComponent, View root, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatTextView titleText, AppCompatImageView seventhIcon, AppCompatImageView eighthIcon, View separator, ConstraintLayout rootLayout) {
        super(bindingComponent, root, primaryIcon, secondaryIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, titleText, seventhIcon, eighthIcon, separator, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362533, 1);
        VIEW_IDS.put(2131364044, 2);
        VIEW_IDS.put(2131364034, 3);
        VIEW_IDS.put(2131362833, 4);
        VIEW_IDS.put(2131363968, 5);
        VIEW_IDS.put(2131363862, 6);
        VIEW_IDS.put(2131363833, 7);
        VIEW_IDS.put(2131362846, 8);
        VIEW_IDS.put(2131362845, 9);
        VIEW_IDS.put(2131364108, 10);
        VIEW_IDS.put(2131363251, 11);
        VIEW_IDS.put(2131363250, 12);
        VIEW_IDS.put(2131363996, 13);
        VIEW_IDS.put(2131363995, 14);
        VIEW_IDS.put(2131363639, 15);
        VIEW_IDS.put(2131363638, 16);
        VIEW_IDS.put(2131363511, 17);
    }

    /**
     * Builds the binding for layout fragment_new_game_score_result over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentNewGameScoreResultBindingImpl create(DataBindingComponent component, View view) {
          Object viewsWithIds = FragmentNewGameScoreResultBindingImpl.VIEW_IDS;
          // The count 18 covers the root at slot 0 plus the 17 ids in VIEW_IDS; a slot with no
          // matching view in the layout stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, FragmentNewGameScoreResultBindingImpl.VIEW_IDS);
          Guideline guidelineAt1 = (Guideline) bindings[1];
          AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          Space spaceAt17 = (Space) bindings[17];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt15 = (AppCompatImageView) bindings[15];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatTextView textAt5 = (AppCompatTextView) bindings[5];
          AppCompatImageView imageAt14 = (AppCompatImageView) bindings[14];
          AppCompatImageView imageAt13 = (AppCompatImageView) bindings[13];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt2 = (ConstraintLayout) bindings[2];
          ConstraintLayout layoutAt10 = (ConstraintLayout) bindings[10];
          // The base constructor receives slots 4, 9, 12, 11, 16, 15, 6, 14, 13, 3 and 2, in that
          // order, as its eight icons, title, separator and root layout.
          FragmentNewGameScoreResultBindingImpl binding = new FragmentNewGameScoreResultBindingImpl(component, view, imageAt4, imageAt9, imageAt12, imageAt11, imageAt16, imageAt15, textAt6, imageAt14,
              imageAt13, viewAt3, layoutAt2);
          // -1 marks all bits dirty until invalidateAll below sets the flags to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Tags the root with this binding so it can later be looked up from the view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
