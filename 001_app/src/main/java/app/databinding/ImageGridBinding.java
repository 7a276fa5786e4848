/*
 * Base binding holding four image views and an overlay view, which subclasses pass positionally.
 * It accepts no variables and tracks no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatImageView badgeIcon;

    public final View overlay;

    public ImageGridBinding(final Object bindingComponent, final View view,
                            final AppCompatImageView left,
                            final AppCompatImageView right,
                            final AppCompatImageView center,
                            final AppCompatImageView top,
                            final View bottom) {
        super(bindingComponent, view, 0);
        // The parameter named right is stored in centerIcon and the one named center in rightIcon,
        // so callers must pass the center image second and the right image third.
        this.leftIcon = left;
        this.centerIcon = right;
        this.rightIcon = center;
        this.badgeIcon = top;
        this.overlay = bottom;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
