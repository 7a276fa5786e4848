/*
 * Holds the views of the function entry and tips layout, most of them reachable under two names: a
 * generic set and the entry-specific set starting at challengeTip. The constructor takes ten
 * views, two included bindings and a stub proxy. It stores every argument except the fourth
 * ConstraintLayout and the stub proxy under both names, so paired final fields always hold the
 * same object. The class watches no fields and accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ads.ViewHolderBinding;

public abstract class ScreenMainBaseBinding extends ViewDataBinding {
    public final ConstraintLayout bannerLayout;
    public final View bottomDivider;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ViewHolderBinding includedBar;
    public final SingleChildBinding includedPanel;
    public final TextView levelText;
    public final ViewStubProxy stubProxy;
    public final View topDivider;
    public final ConstraintLayout headerLayout;
    public final TextView nameText;
    public final View overlay;
    public final View spacer;
    /** The function entry's names for the same views, in the order the constructor takes them. */
    public final ConstraintLayout challengeTip;
    public final View exploreIcon;
    public final View meIcon;
    public final ConstraintLayout recommendTipPhoto;
    public final ConstraintLayout recommendTipSticker;
    public final TextView tvTipPhoto;
    public final TextView tvTipSticker;
    public final View viewChallengeState;
    public final ViewHolderBinding photoSourceTip;
    public final SingleChildBinding stickerSourceTip;
    public final View voteIcon;

    public ScreenMainBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, View view3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, View view4, ViewStubProxy viewStubProxy, ViewHolderBinding bindingHolder, SingleChildBinding singleChildBinding, View view5) {
        super(obj, view, 0);
        // The first pass assigns the generic names in parameter order.
        this.headerLayout = constraintLayout;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.bannerLayout = constraintLayout4;
        this.nameText = textView;
        this.levelText = textView2;
        this.overlay = view4;
        // The proxy wraps a ViewStub that may not be inflated yet, so its nested binding is
        // reached through the proxy rather than stored here.
        this.stubProxy = viewStubProxy;
        // Included bindings may be null when their view is absent from the layout, so callers must
        // check before use.
        this.includedBar = bindingHolder;
        this.includedPanel = singleChildBinding;
        this.spacer = view5;
        // The second pass reassigns the same arguments to the function entry names; bannerLayout
        // and stubProxy have no counterpart here.
        this.challengeTip = constraintLayout;
        this.exploreIcon = view2;
        this.meIcon = view3;
        this.recommendTipPhoto = constraintLayout2;
        this.recommendTipSticker = constraintLayout3;
        this.tvTipPhoto = textView;
        this.tvTipSticker = textView2;
        this.viewChallengeState = view4;
        this.photoSourceTip = bindingHolder;
        this.stickerSourceTip = singleChildBinding;
        this.voteIcon = view5;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
