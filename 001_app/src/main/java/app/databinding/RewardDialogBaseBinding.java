/*
 * Declares every view handle of a reward dialog: five images, three Lottie animation views, five
 * text views, three constraint layouts and six plain views. A generated subclass maps the inflated
 * layout and passes the views through the constructor, which stores each one in a final field. The
 * class registers no observed fields and accepts no variables, so it binds nothing at runtime.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class RewardDialogBaseBinding extends ViewDataBinding {
    public final AppCompatImageView badgeIcon;
    public final View backgroundView;
    public final ConstraintLayout bottomLayout;
    public final LottieAnimationView burstAnimation;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView coinIcon;
    public final AppCompatTextView countText;
    public final View dividerView;
    public final View fillView;
    public final AppCompatImageView giftIcon;
    public final LottieAnimationView glowAnimation;
    public final AppCompatTextView hintText;
    public final AppCompatTextView labelText;
    public final View maskView;
    public final ConstraintLayout middleLayout;
    public final View shadowView;
    public final LottieAnimationView sparkleAnimation;
    public final AppCompatImageView starIcon;
    public final AppCompatTextView titleText;
    public final ConstraintLayout topLayout;
    public final View trackView;
    public final AppCompatTextView valueText;

    /**
     * Parameters are grouped by type rather than by field name: images and animations first, then
     * texts, the divider, the layouts and five trailing views. Callers must match this order
     * exactly, because many parameters share a type and a swap would still compile.
     */
    public RewardDialogBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view3, View view4, View view5, View view6, View view7) {
        // Zero local fields means no observable is tracked.
        super(obj, view, 0);
        this.coinIcon = appCompatImageView;
        this.sparkleAnimation = lottieAnimationView;
        this.burstAnimation = lottieAnimationView2;
        this.glowAnimation = lottieAnimationView3;
        this.badgeIcon = appCompatImageView2;
        this.starIcon = appCompatImageView3;
        this.giftIcon = appCompatImageView4;
        this.closeIcon = appCompatImageView5;
        this.titleText = appCompatTextView;
        this.hintText = appCompatTextView2;
        this.labelText = appCompatTextView3;
        this.countText = appCompatTextView4;
        this.valueText = appCompatTextView5;
        this.dividerView = view2;
        this.topLayout = constraintLayout;
        this.middleLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        // The last five View parameters land in background, mask, track, fill and shadow, in that
        // order.
        this.backgroundView = view3;
        this.maskView = view4;
        this.trackView = view5;
        this.fillView = view6;
        this.shadowView = view7;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
