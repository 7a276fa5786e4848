/*
 * Holds the four views of an avatar row (an image, a title label and two dividers) as final fields
 * that a concrete binding fills once through the constructor; it tracks no observable fields and
 * accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class AvatarItemBindingBase extends ViewDataBinding {
    public final RoundCornerImageView avatarImage;
    public final View bottomDivider;
    public final AppCompatTextView titleLabel;
    public final View topDivider;

    public AvatarItemBindingBase(Object bindingComponent, View root, RoundCornerImageView avatarImage, View topDivider, View bottomDivider, AppCompatTextView titleLabel) {
        // Zero local fields, so no observable ever reports a change into this binding.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleLabel = titleLabel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; callers get false and nothing is stored.
        return false;
    }
}
