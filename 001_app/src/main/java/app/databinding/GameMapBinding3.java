package app.databinding;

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
public final class GameMapBinding3 extends MapStrokeBaseBinding {

    /**
     * Maps view ids to slots, though the constructor shown never reads this table.
     */
    public static final SparseIntArray viewIds;

    static {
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
    public GameMapBinding3(Object component,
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
        super(component, view, matchTimeText, startText, rankLayout, rankText, rewardText, rewardIcon, cupInfoIcon,
                cupIcon, heartIcon, coinIcon, gemIcon, skinIcon, backgroundIcon, levelIcon, scoreIcon, rewardLabel,
                rankIcon, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

}
