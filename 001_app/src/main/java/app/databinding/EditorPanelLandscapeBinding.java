package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.AutoSizableEditText;

/**
 * Binding with twelve mapped views and no bound variables.
 */
public final class EditorPanelLandscapeBinding extends EditorPanelBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        // Slots 1 to 12; the slot values are indexes into the mapped array, not view ids.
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
            // A single dirty bit requests a full rebind; p() schedules it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that j() and d() use.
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
     * Same-typed arguments, such as the three lists and three text labels, are passed straight
     * through in order; a swap here would bind the wrong view.
     */
    public EditorPanelLandscapeBinding(Object bindingComponent, View root, RecyclerView listGradient, AutoSizableEditText enterText, RecyclerView listTab, AppCompatImageView icDone, AppCompatTextView txtChange, AppCompatTextView txtReset, ConstraintLayout searchBox, RecyclerView themeFavorite, AppCompatTextView txtCoinNum) {
        super(bindingComponent, root, listGradient, enterText, listTab, icDone, txtChange, txtReset, searchBox, themeFavorite, txtCoinNum);
    }

    @Override
    public final void executeBindings() {
        // Clears the pending rebind.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
