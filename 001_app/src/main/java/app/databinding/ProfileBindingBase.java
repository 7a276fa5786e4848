/*
 * Abstract binding base that holds fifteen views of a profile-style layout for a concrete binding
 * to fill. The constructor takes the views by position and stores each in a final field. The 0
 * passed to super means no observable fields are tracked. setVariable returns false for every id,
 * so no layout variable can be set on it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.game.map.view.OuterStrokeTextView;

public abstract class ProfileBindingBase extends ViewDataBinding {

    public final View bgView;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView coinsText;
    public final AppCompatTextView gemsText;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final ConstraintLayout panelLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView levelText;
    public final AppCompatTextView nameText;
    public final OuterStrokeTextView scoreText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView extraText;

    /**
     * The parameter order differs from the field order, so callers must match by position in this
     * list: for example, the third argument becomes bgView, the fifth avatarImage and the
     * thirteenth extraText.
     */
    public ProfileBindingBase(Object obj, View r,
                              AppCompatTextView nameText,
                              OuterStrokeTextView scoreText,
                              View bgView,
                              AppCompatTextView levelText,
                              AppCompatImageView avatarImage,
                              AppCompatTextView coinsText,
                              AppCompatTextView gemsText,
                              AppCompatImageView iconOne,
                              AppCompatImageView iconTwo,
                              AppCompatImageView iconThree,
                              AppCompatImageView iconFour,
                              ConstraintLayout panelLayout,
                              AppCompatTextView extraText,
                              AppCompatTextView subtitleText,
                              ConstraintLayout footerLayout) {
        // No argument is checked for null; each one is stored as given.
        super(obj, r, 0);
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.bgView = bgView;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.coinsText = coinsText;
        this.gemsText = gemsText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.panelLayout = panelLayout;
        this.extraText = extraText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id is not one this binding knows.
        return false;
    }
}
