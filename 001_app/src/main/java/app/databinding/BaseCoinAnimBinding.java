/*
 * Gives a concrete subclass typed access to the views of a coin-animation screen: thirteen image
 * views, a CoinEntryLayout, an overlay, a bottom bar, a list, two text views and one included item
 * binding. The subclass supplies them through the single constructor, which copies each one into a
 * final field. Nothing here reads or changes the views afterwards, and with no layout variables,
 * setVariable turns down every id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class BaseCoinAnimBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_INDEX = 0;
    public final ConstraintLayout bottomBar;
    public final CoinEntryLayout coinAnimLayout;
    public final AppCompatImageView iconArrow;
    public final AppCompatImageView iconBadge;
    public final AppCompatImageView iconBottom;
    public final AppCompatImageView iconCenter;
    public final AppCompatImageView iconClose;
    public final AppCompatImageView iconCoin;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconExtra;
    public final AppCompatImageView iconGift;
    public final AppCompatImageView iconHeart;
    public final AppCompatImageView iconStar;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconTop;
    public final RecyclerView itemList;
    public final View overlay;
    public final TextView hintText;
    public final StretchTextView titleText;
    public final ViewHolderBinding itemBinding;

    /**
     * Parameter order does not follow field order. The first six image views go to top, bottom,
     * start, end, center and badge; then come the coin layout, the overlay, four more icons, the
     * bottom bar, the close icon, the list, the arrow icon, the two text views and the item
     * binding; the extra icon comes last. A subclass must pass its arguments in exactly this
     * order.
     */
    public BaseCoinAnimBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, CoinEntryLayout coinEntryLayout, View view2, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView11, RecyclerView recyclerView, AppCompatImageView appCompatImageView12, TextView textView, StretchTextView stretchTextView, ViewHolderBinding viewHolderBinding, AppCompatImageView appCompatImageView13) {
        // Zero observable local fields are reserved, since no member of this binding is watched
        // for changes.
        super(obj, view, 0);
        this.iconTop = appCompatImageView;
        this.iconBottom = appCompatImageView2;
        this.iconStart = appCompatImageView3;
        this.iconEnd = appCompatImageView4;
        this.iconCenter = appCompatImageView5;
        this.iconBadge = appCompatImageView6;
        this.coinAnimLayout = coinEntryLayout;
        this.overlay = view2;
        this.iconGift = appCompatImageView7;
        this.iconStar = appCompatImageView8;
        this.iconHeart = appCompatImageView9;
        this.iconCoin = appCompatImageView10;
        this.bottomBar = constraintLayout;
        this.iconClose = appCompatImageView11;
        this.itemList = recyclerView;
        this.iconArrow = appCompatImageView12;
        this.hintText = textView;
        this.titleText = stretchTextView;
        this.itemBinding = viewHolderBinding;
        this.iconExtra = appCompatImageView13;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
