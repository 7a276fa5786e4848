/*
 * Abstract binding for a screen with an app bar, a tab row, a pager, an avatar image, two header
 * buttons, a divider and seven text views. It only holds view references and has no variables or
 * observed fields. Three getters hand some of the fields to callers under the names a profile
 * screen reads them by, so each pair of names refers to one view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final mobi.elmerio.selvolix.view.RoundCornerImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.view.View divider;
    /**
     * titleOne to titleSeven are plain text views in declaration order; of these, only titleOne is
     * also reachable through a getter.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleSix;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleSeven;
    @NonNull
    public final mobi.elmerio.selvolix.view.ATViewPager pager;

    /** ProfileFragment's names: the back arrow and the settings icon of the header. */
    public androidx.appcompat.widget.AppCompatImageView getIvBack() {
        return backButton;
    }

    /**
     * The settings getter returns the field named closeButton; renaming either side must keep the
     * pair pointing at the same view.
     */
    public androidx.appcompat.widget.AppCompatImageView getIvSettings() {
        return closeButton;
    }

    /** ProfileFragment's name for the avatar name text, the first of the seven texts. */
    public androidx.appcompat.widget.AppCompatTextView getTvAvatarName() {
        return titleOne;
    }
    /**
     * Parameter order matches field order, so a creator passes the fifteen views in the sequence
     * declared above.
     */
    public MainScreenBinding(Object bindingComponent, @NonNull View root
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , mobi.elmerio.selvolix.view.RoundCornerImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , com.google.android.material.tabs.TabLayout tabs
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView titleOne
        , androidx.appcompat.widget.AppCompatTextView titleTwo
        , androidx.appcompat.widget.AppCompatTextView titleThree
        , androidx.appcompat.widget.AppCompatTextView titleFour
        , androidx.appcompat.widget.AppCompatTextView titleFive
        , androidx.appcompat.widget.AppCompatTextView titleSix
        , androidx.appcompat.widget.AppCompatTextView titleSeven
        , mobi.elmerio.selvolix.view.ATViewPager pager
    ) {
        // Zero local fields: no observable is watched and no listener slots are reserved.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.divider = divider;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.pager = pager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }
}
