package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Concrete binding with nothing observed; the views come through the constructor and
 * executeBindings sets no view state.
 */
public final class CoinShopBinding extends BaseCoinAnimBinding {

    /**
     * Maps 28 view ids to bindings slots 1 to 28 for a mapBindings call.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131364031, 1);
        viewIds.put(2131362256, 2);
        viewIds.put(2131364169, 3);
        viewIds.put(2131362414, 4);
        viewIds.put(2131363083, 5);
        viewIds.put(2131363400, 6);
        viewIds.put(2131362255, 7);
        viewIds.put(2131363910, 8);
        viewIds.put(2131363894, 9);
        viewIds.put(2131362653, 10);
        viewIds.put(2131362116, 11);
        viewIds.put(2131362113, 12);
        viewIds.put(2131362191, 13);
        viewIds.put(2131362525, 14);
        viewIds.put(2131362479, 15);
        viewIds.put(2131362483, 16);
        viewIds.put(2131362482, 17);
        viewIds.put(2131362509, 18);
        viewIds.put(2131362508, 19);
        viewIds.put(2131362150, 20);
        viewIds.put(2131362147, 21);
        viewIds.put(2131362148, 22);
        viewIds.put(2131362149, 23);
        viewIds.put(2131363098, 24);
        viewIds.put(2131363100, 25);
        viewIds.put(2131363095, 26);
        viewIds.put(2131362292, 27);
        viewIds.put(2131363377, 28);
    }

    public long mDirtyFlags;

    /**
     * Views are taken in one fixed order that must match the superclass parameter order; moving
     * one hands the wrong view to a field.
     */
    public CoinShopBinding(Object bindingComponent, View root_, AppCompatImageView iconOne, AppCompatImageView iconTwo,
            AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
            AppCompatImageView iconSix, CoinEntryLayout coinEntryLayout, View dividerView, AppCompatImageView iconSeven,
            AppCompatImageView iconEight, AppCompatImageView iconNine, AppCompatImageView iconTen,
            ConstraintLayout contentLayout, AppCompatImageView iconEleven, RecyclerView recyclerView,
            AppCompatImageView iconTwelve, TextView titleText, StretchTextView messageText,
            ViewHolderBinding loadingBinding, AppCompatImageView iconThirteen) {
        super(bindingComponent, root_, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, coinEntryLayout,
                dividerView, iconSeven, iconEight, iconNine, iconTen, contentLayout, iconEleven, recyclerView,
                iconTwelve, titleText, messageText, loadingBinding, iconThirteen);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single dirty bit; nonzero means requestRebind has work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
