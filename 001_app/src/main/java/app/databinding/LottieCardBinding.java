/*
 * Holds the views of the fragment_claim_coin_animated layout, including two Lottie animation views
 * and a progress view, for a binding that accepts no data variables. The constructor stores each
 * view in a public final field. inflate creates the concrete binding from that layout with the
 * library's default component. Nothing is observed here, and the abstract binding methods are left
 * to the subclass that inflate returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class LottieCardBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final FrameLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final CardView cardView;
    public final Guideline guideline;
    public final AppCompatImageView badgeIcon;
    public final CustomProgressView progressView;
    public final AppCompatImageView arrowIcon;
    public final LottieAnimationView secondLottieView;
    public final StretchTextView titleStretch;
    public final StretchTextView subtitleStretch;
    public final ConstraintLayout contentLayout;

    public LottieCardBinding(Object bindingComponent, View root, @NonNull FrameLayout viewGame
            , LottieAnimationView background, @Nullable AppCompatTextView textTitle,
            AppCompatImageView iconMain, CardView cardMain, Guideline guideMain, AppCompatImageView iconMe,
            CustomProgressView viewProgress, AppCompatImageView iconArrow, LottieAnimationView secondBackground,
            @NonNull StretchTextView viewTitle, @NonNull StretchTextView viewSubtitle,
            @NonNull ConstraintLayout layoutIcon) {
        // Zero local fields are reserved for change listeners.
        super(bindingComponent, root, 0);
        // Arguments are stored in order under other names: viewGame becomes rootLayout, background
        // becomes lottieView, secondBackground becomes secondLottieView and layoutIcon becomes
        // contentLayout.
        this.rootLayout = viewGame;
        this.lottieView = background;
        this.titleText = textTitle;
        this.iconView = iconMain;
        this.cardView = cardMain;
        this.guideline = guideMain;
        this.badgeIcon = iconMe;
        this.progressView = viewProgress;
        this.arrowIcon = iconArrow;
        this.secondLottieView = secondBackground;
        this.titleStretch = viewTitle;
        this.subtitleStretch = viewSubtitle;
        this.contentLayout = layoutIcon;
    }

    static {
        defaultIndex = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any attempt to set a variable is reported as not handled.
        return false;
    }

    /** Inflates layout fragment_claim_coin_animated, the layout this binding is generated for. */
    public static LottieCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Through the library's mapper, inflateInternal returns the concrete subclass built for
        // this layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_coin_animated, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
