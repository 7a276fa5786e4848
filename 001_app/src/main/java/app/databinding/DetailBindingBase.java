/*
 * Holds the views of a detail layout as public final fields, as the abstract base of a data
 * binding whose concrete subclass supplies the views. Nothing in it observes data or accepts a
 * layout variable, so text, images and visibility must be set by the code that holds the binding
 * rather than by binding expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final View divider;
    public final AppCompatTextView nameText;
    public final AppCompatTextView levelText;
    public final AppCompatImageView avatarIcon;
    public final AppCompatImageView badgeIcon;
    public final Space spacer;
    public final AppCompatTextView coinText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView rankText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView countText;
    public final View background;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    public DetailBindingBase(
            Object component,
            View view,
            View divider,
            AppCompatTextView nameText,
            AppCompatTextView levelText,
            AppCompatImageView avatarIcon,
            AppCompatImageView badgeIcon,
            Space spacer,
            AppCompatTextView coinText,
            AppCompatTextView scoreText,
            AppCompatTextView rankText,
            AppCompatTextView timeText,
            AppCompatTextView countText,
            View background,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout) {
        // Passing 0 as the local field count gives the binding no slots for observed fields, so no
        // LiveData or observable change can trigger a rebind.
        super(component, view, 0);
        this.divider = divider;
        this.nameText = nameText;
        this.levelText = levelText;
        this.avatarIcon = avatarIcon;
        this.badgeIcon = badgeIcon;
        this.spacer = spacer;
        this.coinText = coinText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.timeText = timeText;
        this.countText = countText;
        this.background = background;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means any setVariable call is reported as not handled and
        // nothing is stored.
        return false;
    }
}
