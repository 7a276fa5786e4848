/*
 * Abstract holder for a layout with a Lottie loading animation view, a network image and a tips
 * icon, eight numbered image views, a ConstraintLayout and a FrameLayout container, and several
 * text views. It keeps the views that a concrete binding passes in and observes no fields. Its
 * only job is to give callers typed access to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {


    public final View firstView;

    public final View secondView;

    public final LottieAnimationView loadingProgressBar;

    public final AppCompatTextView notes;

    public final AppCompatImageView netImageView;

    public final ConstraintLayout container;

    public final FrameLayout frameContainer;

    public final AppCompatTextView desc;

    public final AppCompatTextView itemPrice;

    public final AppCompatTextView latest;

    public final AppCompatImageView networkTipsView;

    /**
     * firstImage through eighthImage form a run of eight image views, filled from consecutive
     * constructor parameters.
     */
    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final AppCompatImageView fourthImage;

    public final AppCompatImageView fifthImage;

    public final AppCompatImageView sixthImage;

    public final AppCompatImageView seventhImage;

    public final AppCompatImageView eighthImage;

    public final AppCompatTextView title;

    /**
     * The parameter order differs from the field declaration order. The two plain views and the
     * two network views come first, then the loading view, the eight images, the two containers
     * and the text views. Concrete bindings must pass each view in this order. Two views of the
     * same type passed in swapped positions would still compile but would land in the wrong
     * fields.
     */
    public LottieBaseBinding(Object object, View view, View firstView, View secondView,
            AppCompatImageView netImageView, AppCompatImageView networkTipsView,
            LottieAnimationView loadingProgressBar, AppCompatImageView firstImage, AppCompatImageView secondImage,
            AppCompatImageView thirdImage, AppCompatImageView fourthImage, AppCompatImageView fifthImage,
            AppCompatImageView sixthImage, AppCompatImageView seventhImage, AppCompatImageView eighthImage,
            ConstraintLayout container, FrameLayout frameContainer, AppCompatTextView notes, AppCompatTextView desc,
            AppCompatTextView itemPrice, AppCompatTextView latest, AppCompatTextView title) {
        super(object, view, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.netImageView = netImageView;
        this.networkTipsView = networkTipsView;
        this.loadingProgressBar = loadingProgressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.container = container;
        this.frameContainer = frameContainer;
        this.notes = notes;
        this.desc = desc;
        this.itemPrice = itemPrice;
        this.latest = latest;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
