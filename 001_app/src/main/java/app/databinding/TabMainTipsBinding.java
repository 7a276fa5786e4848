/*
 * Holds the views of a tips layout for a binding that accepts no data variables; the views include
 * a view stub proxy and two included bindings. The constructor stores every view argument except
 * the first and fourth under two field names. Each of those views is therefore reachable both by a
 * general name and by the tips layout's own name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class TabMainTipsBinding extends ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final ConstraintLayout topCard;
    @NonNull
    public final ConstraintLayout middleCard;
    @NonNull
    public final ConstraintLayout bottomCard;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final ViewStubProxy stubProxy;
    @NonNull
    public final ViewBindingCoinPanel panelBinding;
    @NonNull
    public final ChildrenBinding footerBinding;
    /** The tips layout's names for the same views, in the order the constructor takes them. */
    public final ConstraintLayout recommendTipPhoto;
    public final ConstraintLayout recommendTipSticker;
    public final AppCompatTextView tvChallengeState;
    public final TextView tvTipPhoto;
    public final TextView tvTipSticker;
    public final View viewChallengeState;
    public final AppCompatImageView viewNotifyBottomArrow;
    public final ViewBindingCoinPanel viewSourceTipPhoto;
    public final ChildrenBinding viewSourceTipSticker;

    public TabMainTipsBinding(Object bindingComponent, View root, @NonNull View viewBg
            , ConstraintLayout layoutTop, ConstraintLayout mainContainer, ConstraintLayout layoutMain, @Nullable AppCompatTextView textName,
            @Nullable TextView textLevel, TextView textDistance, View viewSplit, AppCompatImageView imageCover
            , ViewStubProxy stubSubmit, ViewBindingCoinPanel layoutCoin, ChildrenBinding selectLayout) {
        // Zero local fields are reserved, so nothing is observed.
        super(bindingComponent, root, 0);
        // viewBg and layoutMain are the only arguments stored under a single name.
        this.headerView = viewBg;
        this.topCard = layoutTop;
        this.middleCard = mainContainer;
        this.bottomCard = layoutMain;
        this.nameText = textName;
        this.levelText = textLevel;
        this.dateText = textDistance;
        this.dividerView = viewSplit;
        this.avatarImage = imageCover;
        this.stubProxy = stubSubmit;
        this.panelBinding = layoutCoin;
        this.footerBinding = selectLayout;
        // The second set of fields refers to the same objects as the first; for example, layoutTop
        // is both topCard and recommendTipPhoto, so a change made through either name shows
        // through the other.
        this.recommendTipPhoto = layoutTop;
        this.recommendTipSticker = mainContainer;
        this.tvChallengeState = textName;
        this.tvTipPhoto = textLevel;
        this.tvTipSticker = textDistance;
        this.viewChallengeState = viewSplit;
        this.viewNotifyBottomArrow = imageCover;
        this.viewSourceTipPhoto = layoutCoin;
        this.viewSourceTipSticker = selectLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
