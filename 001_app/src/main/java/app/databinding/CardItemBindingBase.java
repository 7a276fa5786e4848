/*
 * Keeps one card view and four image views for a card item, and exposes the same five objects
 * again under a second set of tab names, so code using either naming reaches identical views. The
 * constructor fills both sets once; no observable fields or variables are handled.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView checkImage;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView thumbnailImage;
    /** The bottom tab's names for the same views, in the order the constructor takes them. */
    public final CardView bottomCard;
    public final AppCompatImageView homeIcon;
    public final AppCompatImageView meIcon;
    public final AppCompatImageView photoIcon;
    public final AppCompatImageView voteIcon;

    public CardItemBindingBase(Object bindingComponent, View root, CardView cardView, AppCompatImageView iconImage, AppCompatImageView checkImage, AppCompatImageView closeImage, AppCompatImageView thumbnailImage) {
        // Zero local fields, so nothing is observed for changes.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.checkImage = checkImage;
        this.closeImage = closeImage;
        this.thumbnailImage = thumbnailImage;
        // Each alias gets the very same reference as its counterpart, e.g. homeIcon == iconImage
        // and voteIcon == thumbnailImage, so a visibility or image change made through one name
        // shows through the other.
        this.bottomCard = cardView;
        this.homeIcon = iconImage;
        this.meIcon = checkImage;
        this.photoIcon = closeImage;
        this.voteIcon = thumbnailImage;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
