package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.binding.BindingHolder;
import mobi.elmerio.selvolix.R;

/**
 * Binding without variables that also owns a view stub.
 */
public final class HomeScreenBinding extends ShareLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 22. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper_main, 1);
        sViewsWithIds.put(R.id.wrapper_share, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.view_sticker, 4);
        sViewsWithIds.put(R.id.view_button, 5);
        sViewsWithIds.put(R.id.view_share, 6);
        sViewsWithIds.put(R.id.view_coin, 7);
        sViewsWithIds.put(R.id.view_diamond, 8);
        sViewsWithIds.put(R.id.view_box, 9);
        sViewsWithIds.put(R.id.text_box_title, 10);
        sViewsWithIds.put(R.id.text_box_count, 11);
        sViewsWithIds.put(R.id.image_box_progress, 12);
        sViewsWithIds.put(R.id.view_friend, 13);
        sViewsWithIds.put(R.id.panel_coin, 14);
        sViewsWithIds.put(R.id.text_sticker_num, 15);
        sViewsWithIds.put(R.id.text_share_count, 16);
        sViewsWithIds.put(R.id.text_coin, 17);
        sViewsWithIds.put(R.id.image_add_coin, 18);
        sViewsWithIds.put(R.id.image_coin_box, 19);
        sViewsWithIds.put(R.id.image_add_diamond, 20);
        sViewsWithIds.put(R.id.image_diamond_box, 21);
        sViewsWithIds.put(R.id.text_diamond, 22);
    }

    public long mDirtyFlags;

    public HomeScreenBinding(@Nullable Object bindingComponent, @NonNull View root, ConstraintLayout layoutContainer, View viewCoin,
            View viewDiamond, @Nullable View viewBtn, @Nullable View viewShare, ConstraintLayout layoutCoin,
            ConstraintLayout layoutDiamond, ConstraintLayout wrapperMain, TextView textMission,
            TextView textAlbum, @Nullable View viewAlbum, ViewStubProxy stubConfirm,
            BindingHolder layoutShare, ChildrenBinding layoutBottom) {
        super(bindingComponent, root, layoutContainer, viewCoin, viewDiamond, viewBtn, viewShare, layoutCoin,
                layoutDiamond, wrapperMain, textMission, textAlbum, viewAlbum, stubConfirm, layoutShare,
                layoutBottom);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding stubBinding = stubProxy.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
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
