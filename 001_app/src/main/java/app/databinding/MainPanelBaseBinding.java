/*
 * Collects the many views of a main panel as public fields supplied by a concrete binding's
 * constructor. These include several frames, a Lottie animation view, image buttons and icons, two
 * ConstraintLayouts and two text views. It observes nothing and accepts no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class MainPanelBaseBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    /**
     * The Lottie view is held like any other view; this class neither starts nor stops its
     * animation.
     */
    public final LottieAnimationView lottieView;
    public final View dividerView;
    public final AppCompatImageView coinIcon;
    public final AppCompatImageView badgeImage;
    public final ConstraintLayout rootLayout;
    public final FrameLayout rightFrame;
    public final FrameLayout leftFrame;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareImage;
    public final AppCompatImageView giftIcon;
    public final AppCompatImageView starIcon;
    /** The group button (slot 1, layout1); set by the subclass after the views are mapped. */
    public ConstraintLayout layoutBtn;
    /**
     * Parameters arrive in a different order from the field declarations. Callers must match each
     * view to its parameter position, not to the field list.
     */
    public MainPanelBaseBinding(final Object o, final View view, final FrameLayout frameContainer, final LottieAnimationView lottieView, final View dividerView, final AppCompatImageView closeButton, final AppCompatImageView backButton, final AppCompatImageView shareImage, final AppCompatImageView coverImage, final AppCompatImageView coinIcon, final AppCompatImageView giftIcon, final AppCompatImageView starIcon, final ConstraintLayout rootLayout, final FrameLayout leftFrame, final FrameLayout rightFrame, final AppCompatImageView badgeImage, final ConstraintLayout bottomLayout, final AppCompatImageView arrowImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        // Zero local observable fields. The constructor only stores references, so whatever is
        // passed, null included, is kept as given.
        super(o, view, 0);
        this.frameContainer = frameContainer;
        this.lottieView = lottieView;
        this.dividerView = dividerView;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.shareImage = shareImage;
        this.coverImage = coverImage;
        this.coinIcon = coinIcon;
        this.giftIcon = giftIcon;
        this.starIcon = starIcon;
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always answers false, so data binding treats any variable id as unknown here.
        return false;
    }
}
