/*
 * Abstract binding for a progress card layout: six views passed to the constructor become final
 * fields, and three more fields can be assigned later. No local fields are observed and no binding
 * variables are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressCardBinding3 extends ViewDataBinding {
    public final AppCompatImageView imageOne;
    public final CustomProgressView progressView;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final CardView cardView;
    public final AppCompatTextView labelText;
    /** The challenge card's close button, join button and avatar image (ChallengeFragment). */
    public AppCompatImageView ivClose;
    public View layoutJoin;
    public AppCompatImageView avatarView;

    public ProgressCardBinding3(Object bindingComponent, View root, AppCompatImageView coin_icon, CustomProgressView progress, AppCompatImageView profile_below_arc, AppCompatImageView profile_arc_image, CardView result_progress, AppCompatTextView result_name) {
        // ivClose, layoutJoin and avatarView are not set here and stay null until assigned.
        super(bindingComponent, root, 0);
        // Arguments map in order: coin_icon to imageOne, profile_below_arc to imageTwo and
        // profile_arc_image to imageThree, then result_progress and result_name to cardView and
        // labelText.
        this.imageOne = coin_icon;
        this.progressView = progress;
        this.imageTwo = profile_below_arc;
        this.imageThree = profile_arc_image;
        this.cardView = result_progress;
        this.labelText = result_name;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
