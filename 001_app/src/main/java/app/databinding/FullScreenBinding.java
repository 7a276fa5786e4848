/*
 * Abstract binding that holds the views of one full-screen layout so that the generated subclass
 * can hand them over once through the constructor. The views are image buttons, text labels, four
 * Lottie animation views, two lists, a stroked title text, a set of constraint-layout panels and
 * two included bindings. No layout variables are bound, and the views are reached only through the
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;

public abstract class FullScreenBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;
    /**
     * Every view field is final and assigned once in the constructor, so a binding keeps pointing
     * at the views it was created with.
     */
    public final AppCompatImageView closeImage;
    public final AppCompatImageView shareImage;
    public final AppCompatImageView saveImage;
    public final AppCompatImageView zoomImage;
    public final AppCompatTextView titleText;
    public final AppCompatImageView backgroundImage;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    /**
     * An included layout's binding rather than a view; its views are reached through that
     * binding's own fields.
     */
    public final RewardDialogBaseBinding includedFooter;
    /**
     * This class neither loads nor starts an animation on any of the Lottie views.
     */
    public final LottieAnimationView animationOne;
    public final LottieAnimationView animationTwo;
    public final FrameBaseBinding includedToolbar;
    public final LottieAnimationView animationThree;
    public final AppCompatImageView undoImage;
    public final AppCompatImageView cropImage;
    public final AppCompatImageView helpImage;
    public final AppCompatImageView iconOne;
    public final ConstraintLayout panelOne;
    public final AppCompatImageView iconTwo;
    public final ConstraintLayout panelTwo;
    public final AppCompatImageView iconThree;
    /**
     * This class sets no adapter on either this list or gridView; that is left to the code using
     * the binding.
     */
    public final RecyclerView listView;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView redoImage;
    public final ConstraintLayout panelFive;
    public final ConstraintLayout panelSix;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelFour;
    public final RecyclerView gridView;
    public final ConstraintLayout panelSeven;
    public final LottieAnimationView animationFour;
    public final ConstraintLayout panelEight;
    public final AppCompatImageView iconFour;
    public final ConstraintLayout panelNine;
    public final ConstraintLayout panelTen;
    public final ConstraintLayout panelEleven;
    public final ConstraintLayout panelTwelve;
    public final AppCompatTextView textOne;
    /**
     * The only view whose type comes from this app; the others are library widgets, RecyclerViews
     * or Lottie views.
     */
    public final OuterStrokeTextView strokeTitle;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;

    /**
     * Parameters come in the layout's binding order, which differs from the field declaration
     * order above. A subclass must pass views by position exactly as listed here, because swapping
     * two of the same type still compiles but wires the wrong view.
     */
    public FullScreenBinding(Object bindingComponent, View root,
                    AppCompatImageView backgroundImage, AppCompatImageView closeImage, AppCompatImageView shareImage,
                    AppCompatImageView saveImage, AppCompatImageView zoomImage, LottieAnimationView animationOne,
                    LottieAnimationView animationTwo, AppCompatImageView helpImage, AppCompatImageView undoImage,
                    LottieAnimationView animationThree, AppCompatImageView redoImage, AppCompatImageView cropImage,
                    LottieAnimationView animationFour, AppCompatTextView titleText, AppCompatImageView backImage,
                    AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
                    AppCompatTextView labelFour, AppCompatImageView iconOne, AppCompatImageView iconTwo,
                    AppCompatImageView iconThree, ConstraintLayout panelOne, AppCompatImageView iconFour,
                    ConstraintLayout panelTwo, RecyclerView listView, RecyclerView gridView,
                    AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
                    AppCompatTextView textFour, OuterStrokeTextView strokeTitle, AppCompatTextView subtitleText,
                    ConstraintLayout panelThree, FrameBaseBinding includedToolbar, ConstraintLayout panelFour,
                    ConstraintLayout panelFive, ConstraintLayout panelSix, ConstraintLayout panelSeven,
                    ConstraintLayout panelEight, ConstraintLayout panelNine, ConstraintLayout panelTen,
                    RewardDialogBaseBinding includedFooter, ConstraintLayout panelEleven,
                    ConstraintLayout panelTwelve) {
        // Two observable local field slots are reserved for updateRegistration. This class
        // registers nothing itself, so a subclass decides what occupies slots 0 and 1.
        super(bindingComponent, root, 2);
        // Each parameter goes into the same-named field with no checks, so a null argument leaves
        // that field null.
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.saveImage = saveImage;
        this.zoomImage = zoomImage;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.helpImage = helpImage;
        this.undoImage = undoImage;
        this.animationThree = animationThree;
        this.redoImage = redoImage;
        this.cropImage = cropImage;
        this.animationFour = animationFour;
        this.titleText = titleText;
        this.backImage = backImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.panelOne = panelOne;
        this.iconFour = iconFour;
        this.panelTwo = panelTwo;
        this.listView = listView;
        this.gridView = gridView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.strokeTitle = strokeTitle;
        this.subtitleText = subtitleText;
        this.panelThree = panelThree;
        this.includedToolbar = includedToolbar;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.panelEight = panelEight;
        this.panelNine = panelNine;
        this.panelTen = panelTen;
        this.includedFooter = includedFooter;
        this.panelEleven = panelEleven;
        this.panelTwelve = panelTwelve;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false.
        return false;
    }
}
