/*
 * Abstract binding for a share layout that stores its fourteen constructor views and bindings as
 * final fields, and nine of them again under tips-layout names. Each pair of fields points to the
 * same object. No local fields are observed and no binding variables are accepted.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ads.ViewHolderBinding;

public abstract class ShareLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * bgView, stickerView, buttonView and boxLayout are the only ones with no second name.
     */
    public final View bgView;
    public final View stickerView;
    public final View buttonView;
    public final View shareView;
    public final ConstraintLayout coinsLayout;
    public final ConstraintLayout diamondsLayout;
    public final ConstraintLayout boxLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    /**
     * Wraps a ViewStub so its layout can be inflated later.
     */
    public final ViewStubProxy stubProxy;
    public final ViewHolderBinding childBinding;
    public final ChildrenBinding partBinding;
    /** The tips layout's names for the same views, in the order the constructor takes them. */
    public final ConstraintLayout challengeTip;
    public final View proBadge;
    public final ConstraintLayout recommendTipPhoto;
    public final ConstraintLayout recommendTipSticker;
    public final TextView tvTipPhoto;
    public final TextView tvTipSticker;
    public final View viewChallengeState;
    public final ViewHolderBinding photoSourceTipLayout;
    public final ChildrenBinding stickerSourceTipLayout;

    public ShareLayoutBinding(Object bindingComponent, View root, ConstraintLayout content, View main_bg, View sticker_part, View button_layout, View share_top_part, ConstraintLayout coins_bg, ConstraintLayout diamonds_bg, ConstraintLayout liveness_bg, TextView title, TextView title_content, View liveness_title_layout, ViewStubProxy divider, ViewHolderBinding partTwo, ChildrenBinding partOne) {
        super(bindingComponent, root, 0);
        this.rootLayout = content;
        this.bgView = main_bg;
        this.stickerView = sticker_part;
        this.buttonView = button_layout;
        this.shareView = share_top_part;
        this.coinsLayout = coins_bg;
        this.diamondsLayout = diamonds_bg;
        this.boxLayout = liveness_bg;
        this.titleText = title;
        this.subtitleText = title_content;
        // Names cross over here: the field divider receives liveness_title_layout, while the
        // divider parameter, a ViewStubProxy, goes to stubProxy.
        this.divider = liveness_title_layout;
        this.stubProxy = divider;
        this.childBinding = partTwo;
        this.partBinding = partOne;
        // Each alias below repeats an assignment above, so challengeTip is rootLayout, proBadge is
        // shareView and tvTipPhoto is titleText, and so on; changing one side alone would split
        // the pair.
        this.challengeTip = content;
        this.proBadge = share_top_part;
        this.recommendTipPhoto = coins_bg;
        this.recommendTipSticker = diamonds_bg;
        this.tvTipPhoto = title;
        this.tvTipSticker = title_content;
        this.viewChallengeState = liveness_title_layout;
        this.photoSourceTipLayout = partTwo;
        this.stickerSourceTipLayout = partOne;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
