/*
 * Builds the data binding for the fragment_new_game_distribute layout, which binds no expressions.
 * The static create method maps the inflated view tree into a 29-slot array using the id table,
 * casts each slot to its view type and hands eighteen of them to the constructor, which forwards
 * them unchanged to MapStrokeBaseBinding. State lives in one dirtyFlags word guarded by the
 * binding's own monitor: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * only clears it to 0, since there is nothing to bind. hasPendingBindings reports whether that
 * word is nonzero.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;

/**
 * Binding for a layout with no expressions; its views come through the constructor, not through
 * l().
 */
public final class FragmentNewGameDistributeBinding extends MapStrokeBaseBinding {

    /**
     * Maps view ids to slots, though the constructor shown never reads this table.
     */
    public static final SparseIntArray viewIds;

    static {
        // Keys are view ids from the layout and values are slot numbers 1 to 28; slot 0 is the
        // root, which create reads as a ConstraintLayout. Each slot number appears once, so every
        // listed view lands in its own array index.
        viewIds = new SparseIntArray();
        viewIds.put(2131364044, 1);
        viewIds.put(2131363968, 2);
        viewIds.put(2131364034, 3);
        viewIds.put(2131363833, 4);
        viewIds.put(2131362446, 5);
        viewIds.put(2131362449, 6);
        viewIds.put(2131362447, 7);
        viewIds.put(2131362448, 8);
        viewIds.put(2131362292, 9);
        viewIds.put(2131363901, 10);
        viewIds.put(2131363389, 11);
        viewIds.put(2131362805, 12);
        viewIds.put(2131362806, 13);
        viewIds.put(2131362198, 14);
        viewIds.put(2131362195, 15);
        viewIds.put(2131362904, 16);
        viewIds.put(2131362947, 17);
        viewIds.put(2131362948, 18);
        viewIds.put(2131362905, 19);
        viewIds.put(2131362906, 20);
        viewIds.put(2131362935, 21);
        viewIds.put(2131362936, 22);
        viewIds.put(2131362907, 23);
        viewIds.put(2131362908, 24);
        viewIds.put(2131362909, 25);
        viewIds.put(2131363805, 26);
        viewIds.put(2131363321, 27);
        viewIds.put(2131362653, 28);
    }

    /**
     * Starts at 0, unlike the sibling bindings that start at -1, so nothing is pending until j()
     * runs.
     */
    public long dirtyFlags;

    /**
     * Each view is passed straight to the base class, in its parameter order.
     */
    public FragmentNewGameDistributeBinding(Object component,
                View view,
                AppCompatTextView matchTimeText,
                OuterStrokeTextView startText,
                View rankLayout,
                AppCompatTextView rankText,
                AppCompatTextView rewardText,
                AppCompatImageView rewardIcon,
                AppCompatImageView cupInfoIcon,
                AppCompatImageView cupIcon,
                AppCompatImageView heartIcon,
                AppCompatImageView coinIcon,
                AppCompatImageView gemIcon,
                AppCompatImageView skinIcon,
                AppCompatImageView backgroundIcon,
                AppCompatTextView levelIcon,
                AppCompatTextView scoreIcon,
                AppCompatTextView rewardLabel,
                View rankIcon,
                ConstraintLayout rootLayout) {
        // Arguments must follow the base class's parameter order exactly, since many neighbours
        // share a type, such as eight AppCompatImageView arguments in a row, and a swap would
        // still compile yet assign the wrong view.
        super(component, view, matchTimeText, startText, rankLayout, rankText, rewardText, rewardIcon, cupInfoIcon,
                cupIcon, heartIcon, coinIcon, gemIcon, skinIcon, backgroundIcon, levelIcon, scoreIcon, rewardLabel,
                rankIcon, rootLayout);
    }

    @Override
    public final void executeBindings() {
        // Cleared under the same lock that invalidateAll uses, because a write to a long is not
        // guaranteed atomic in Java without it; with no views to update, the pass ends here.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a value written by invalidateAll or executeBindings on
            // another thread is seen whole; any nonzero value, including the -1 that create sets,
            // counts as pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, meaning "rebind all".
                dirtyFlags = 0x1;
        }
        // Called after leaving the lock, so the rebind request runs without holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    /**
     * Builds the binding for layout fragment_new_game_distribute over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentNewGameDistributeBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = FragmentNewGameDistributeBinding.viewIds;
          // The array has 29 slots, indexes 0 to 28. The highest cast, slot 28, is the last one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null, FragmentNewGameDistributeBinding.viewIds);
          // Each cast throws ClassCastException if the inflated layout holds a different view type
          // at that slot, while a null slot passes the cast unchanged; for example slot 14 must be
          // an OuterStrokeTextView and slot 27 a Space.
          AppCompatTextView textAt15 = (AppCompatTextView) bindings[15];
          OuterStrokeTextView strokeTextAt14 = (OuterStrokeTextView) bindings[14];
          View viewAt9 = (View) bindings[9];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          AppCompatTextView textAt6 = (AppCompatTextView) bindings[6];
          AppCompatImageView imageAt28 = (AppCompatImageView) bindings[28];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          AppCompatImageView imageAt13 = (AppCompatImageView) bindings[13];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt19 = (AppCompatImageView) bindings[19];
          AppCompatImageView imageAt20 = (AppCompatImageView) bindings[20];
          AppCompatImageView imageAt23 = (AppCompatImageView) bindings[23];
          AppCompatImageView imageAt24 = (AppCompatImageView) bindings[24];
          AppCompatImageView imageAt25 = (AppCompatImageView) bindings[25];
          AppCompatImageView imageAt21 = (AppCompatImageView) bindings[21];
          AppCompatImageView imageAt22 = (AppCompatImageView) bindings[22];
          AppCompatImageView imageAt17 = (AppCompatImageView) bindings[17];
          AppCompatImageView imageAt18 = (AppCompatImageView) bindings[18];
          Space spaceAt27 = (Space) bindings[27];
          ConstraintLayout layoutAt11 = (ConstraintLayout) bindings[11];
          AppCompatTextView textAt26 = (AppCompatTextView) bindings[26];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          // Only some of the 28 non-root views are passed in. The rest are cast for type checking
          // only.
          FragmentNewGameDistributeBinding binding = new FragmentNewGameDistributeBinding(component, view, textAt15, strokeTextAt14, viewAt9, textAt7, textAt8, imageAt28, imageAt12, imageAt13, imageAt16,
              imageAt21, imageAt22, imageAt17, imageAt18, textAt26, textAt4, textAt2, viewAt3, layoutAt1);
          // Marks every bit dirty; the invalidateAll call below then sets the word to 1 and
          // requests the first rebind.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Tags the root with this binding so a later lookup of the binding from the root view
          // finds it.
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with a rebind pending, so hasPendingBindings answers true until
          // executeBindings has run.
          return binding;
    }
}
