/*
 * Builds and holds the views of a coin-shop style screen with no bound expressions. A 28-entry id
 * table places views in slots 1–28 of a 29-slot array, with the root in slot 0. create casts those
 * slots, wraps slot 1 as an included ViewHolderBinding and hands 20 views to the base constructor.
 * As in the other bindings here, the remaining methods only manage one dirty bit.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class CoinShopBinding extends BaseCoinAnimBinding {

    /**
     * View id to slot index. Two keys also appear in AdapterLoadingBinding's table at other slots,
     * because slot numbers are counted separately for each layout.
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

    /**
     * Holds only bit 0x1 after construction, and is guarded by this object's lock.
     */
    public long mDirtyFlags;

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
                // Overwrites rather than ORs, because no other bit is ever set.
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
        // Always false: no observable field is registered, so notifications never mark this dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the bit is what ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout layout_home_decoration_2 over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static CoinShopBinding create(DataBindingComponent component, View view) {
                    // 29 slots cover the root at 0 and the 28 table entries. A slot stays null
                    // when its id is missing from the inflated view.
                    Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 29, null, CoinShopBinding.viewIds);
                    // The base parameters do not follow slot order. For example, iconOne takes
                    // slot 12, iconTwo slot 11, iconThree slot 21, coinEntryLayout slot 13 and
                    // loadingBinding slot 1.
                    AppCompatImageView imageView12 = (AppCompatImageView) mapBindings[12];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings[11];
                    AppCompatImageView imageView21 = (AppCompatImageView) mapBindings[21];
                    AppCompatImageView imageView22 = (AppCompatImageView) mapBindings[22];
                    AppCompatImageView imageView23 = (AppCompatImageView) mapBindings[23];
                    AppCompatImageView imageView20 = (AppCompatImageView) mapBindings[20];
                    CoinEntryLayout coinEntry13 = (CoinEntryLayout) mapBindings[13];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings[7];
                    ConstraintLayout layout2 = (ConstraintLayout) mapBindings[2];
                    View view27 = (View) mapBindings[27];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings[4];
                    // Guidelines and the layouts in slots 2, 7 and 24 are cast here too, so a view
                    // of the wrong type fails at creation with ClassCastException.
                    Guideline guideline15 = (Guideline) mapBindings[15];
                    Guideline guideline17 = (Guideline) mapBindings[17];
                    Guideline guideline16 = (Guideline) mapBindings[16];
                    Guideline guideline19 = (Guideline) mapBindings[19];
                    Guideline guideline18 = (Guideline) mapBindings[18];
                    Guideline guideline14 = (Guideline) mapBindings[14];
                    AppCompatImageView imageView10 = (AppCompatImageView) mapBindings[10];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings[5];
                    AppCompatImageView imageView26 = (AppCompatImageView) mapBindings[26];
                    ConstraintLayout layout24 = (ConstraintLayout) mapBindings[24];
                    AppCompatImageView imageView25 = (AppCompatImageView) mapBindings[25];
                    RecyclerView recyclerView28 = (RecyclerView) mapBindings[28];
                    AppCompatImageView imageView6 = (AppCompatImageView) mapBindings[6];
                    TextView textView9 = (TextView) mapBindings[9];
                    StretchTextView stretchText8 = (StretchTextView) mapBindings[8];
                    Object coinsView = mapBindings[1];
                    // Slot 1 holds the root of an included layout, so it is turned into its own
                    // binding. A missing slot gives null instead of calling bind.
                    ViewHolderBinding coinsBinding = coinsView != null ? ViewHolderBinding.bind((View) coinsView) : null;
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings[3];
                    CoinShopBinding result2 = new CoinShopBinding(component, view, imageView12, imageView11, imageView21,
                            imageView22, imageView23, imageView20, coinEntry13, view27, imageView4, imageView10,
                            imageView5, imageView26, layout24, imageView25, recyclerView28, imageView6, textView9,
                            stretchText8, coinsBinding, imageView3);
                    // All ones first, then invalidateAll narrows the word to 0x1 and queues the
                    // first rebind.
                    result2.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings[0]).setTag(null);
                    // Stores the binding on the root view for later lookup. The ConstraintLayout
                    // in slot 0 has its tag cleared just before this.
                    result2.setRootTag(view);
                    result2.invalidateAll();
        return result2;
    }
}
