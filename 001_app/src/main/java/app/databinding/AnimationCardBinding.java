/*
 * Binds one inflated layout to MainPanelBinding's view fields and records whether a binding pass
 * is pending, with no layout variables to apply. The public constructor maps the view tree once
 * into a 17-slot array. The private constructor casts the mapped slots into the base constructor
 * and then marks the binding dirty. executeBindings only clears that flag, which is the sole state
 * and is guarded by the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class AnimationCardBinding extends MainPanelBinding {
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is the root and is not listed. The
     * private constructor reads these slots, e.g. slot 16 becomes bottomLayout and slot 6 becomes
     * topLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so the binding counts as pending from the start; invalidateAll
     * narrows it to 1 and only executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362567, 1);
        sViewsWithIds.put(2131362162, 2);
        sViewsWithIds.put(2131362653, 3);
        sViewsWithIds.put(2131362164, 4);
        sViewsWithIds.put(2131362163, 5);
        sViewsWithIds.put(2131364059, 6);
        sViewsWithIds.put(2131362433, 7);
        sViewsWithIds.put(2131362121, 8);
        sViewsWithIds.put(2131363988, 9);
        sViewsWithIds.put(2131362971, 10);
        sViewsWithIds.put(2131362779, 11);
        sViewsWithIds.put(2131363876, 12);
        sViewsWithIds.put(2131362302, 13);
        sViewsWithIds.put(2131362303, 14);
        sViewsWithIds.put(2131362301, 15);
        sViewsWithIds.put(2131361916, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a pass that runs right away
            // already sees the binding as dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means executeBindings has run since the last invalidation; any other value,
            // including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero observable local fields, so no field change can ever call
        // for a rebind.
        return false;
    }

    public AnimationCardBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root at slot 0 plus the 16 ids above; null means there are no included layouts
        // to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root and hands them to the base binding.
    private AnimationCardBinding(DataBindingComponent bindingComponent, View root, Object[] temp) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, (FrameLayout) temp[16], (AppCompatTextView) temp[4],
                (AppCompatImageView) temp[15], (Guideline) temp[1], (AppCompatImageView) temp[3],
                (CustomProgressView) temp[11], (AppCompatImageView) temp[10], (StretchTextView) temp[12],
                (StretchTextView) temp[9], (ConstraintLayout) temp[6]);
        ((ConstraintLayout) temp[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
