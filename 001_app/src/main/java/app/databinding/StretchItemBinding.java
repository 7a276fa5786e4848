/*
 * Stores three icons, a stretch title view, a container and a close button as public final fields,
 * assigned once in the constructor from views a subclass supplies. It declares no observable local
 * fields (count 0), and any setVariable call returns false, so no variable can be bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconCenter;
    public final AppCompatImageView iconRight;
    public final StretchTextView titleView;
    public final ConstraintLayout container;
    public final AppCompatImageView closeButton;

    public StretchItemBinding(Object component, View root, AppCompatImageView iconLeft, AppCompatImageView iconCenter, AppCompatImageView iconRight, StretchTextView titleView, ConstraintLayout container, AppCompatImageView closeButton) {
        super(component, root, 0);
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.titleView = titleView;
        this.container = container;
        this.closeButton = closeButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
