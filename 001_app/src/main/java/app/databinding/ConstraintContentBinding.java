package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.R;

/**
 * Binding for a layout that has no bound variables. It only tracks whether a rebind is pending, so
 * every override works on one dirty flag.
 */
public final class ConstraintContentBinding extends BaseConstraintBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * slots run from 1 to 22.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_edge_start, 1);
        sViewsWithIds.put(R.id.gap_large, 2);
        sViewsWithIds.put(R.id.cover_top, 3);
        sViewsWithIds.put(R.id.icon1, 4);
        sViewsWithIds.put(R.id.icon_small_top, 5);
        sViewsWithIds.put(R.id.text_small_bot, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.icon2, 8);
        sViewsWithIds.put(R.id.icon_small_bot, 9);
        sViewsWithIds.put(R.id.text_medium, 10);
        sViewsWithIds.put(R.id.text_content, 11);
        sViewsWithIds.put(R.id.icon3, 12);
        sViewsWithIds.put(R.id.icon_small_mid, 13);
        sViewsWithIds.put(R.id.button, 14);
        sViewsWithIds.put(R.id.text_button, 15);
        sViewsWithIds.put(R.id.guide_content, 16);
        sViewsWithIds.put(R.id.text_big, 17);
        sViewsWithIds.put(R.id.guide_middle, 18);
        sViewsWithIds.put(R.id.cover_small, 19);
        sViewsWithIds.put(R.id.icon_small_center, 20);
        sViewsWithIds.put(R.id.guide_edge_end, 21);
        sViewsWithIds.put(R.id.layout_bottom, 22);
    }

    /**
     * Non-zero means a rebind is pending. It is read and written only while holding the lock on
     * this binding.
     */
    public long mDirtyFlags;

    public ConstraintContentBinding(@Nullable Object bindingComponent, @NonNull View root, @Nullable View viewBot,
            @Nullable View viewButton, @Nullable View viewLayout, @Nullable ConstraintLayout viewMid, @Nullable View viewOne,
            @Nullable View viewTextBig, @Nullable View viewTextBot, @Nullable View viewTextBtn, @Nullable View viewTextContent, @Nullable View viewTextMid, @Nullable View viewTextSmall, @Nullable View viewTextTitle, @Nullable View viewTop, @Nullable View viewTwo,
            @Nullable View viewIconBot, @Nullable View viewIconCntr, @Nullable View viewIconMid, @Nullable View viewIconTop, @Nullable View viewEdgeStart) {
        super(bindingComponent, root, viewBot, viewButton, viewLayout, viewMid, viewOne, viewTextBig, viewTextBot, viewTextBtn, viewTextContent, viewTextMid, viewTextSmall, viewTextTitle, viewTop, viewTwo, viewIconBot, viewIconCntr, viewIconMid, viewIconTop, viewEdgeStart);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }
}
