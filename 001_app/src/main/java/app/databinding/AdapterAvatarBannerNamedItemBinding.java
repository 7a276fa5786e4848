/*
 * Abstract binding that keeps the views of one item layout: a rounded-corner avatar, the root
 * constraint layout, an icon, a text label and a badge. A concrete subclass built by data binding
 * hands them over once, and the class declares no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class AdapterAvatarBannerNamedItemBinding extends ViewDataBinding {
    public final RoundCornerImageView avatarView;
    public final ConstraintLayout rootLayout;
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final AppCompatImageView badgeView;

    public AdapterAvatarBannerNamedItemBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
                    RoundCornerImageView avatarView, AppCompatImageView imageView, AppCompatTextView title,
                    AppCompatImageView badgeView) {
        // The 0 sizes the observer table that updateRegistration uses, so no observable can be
        // registered on this binding.
        super(bindingComponent, root, 0);
        this.rootLayout = constraintLayout;
        this.avatarView = avatarView;
        this.iconView = imageView;
        this.labelView = title;
        this.badgeView = badgeView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
