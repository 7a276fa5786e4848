/*
 * Abstract binding with top and bottom panels, a divider, a close button, an icon and a
 * StretchTextView title, each set once; it has no observed fields and setVariable always returns
 * false.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchBaseBinding extends ViewDataBinding {

    public final ConstraintLayout topPanel;

    public final ConstraintLayout bottomPanel;

    public final View divider;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView iconView;

    public final StretchTextView titleText;

    /**
     * The two ConstraintLayouts share a type, as do the two images, so the compiler does not check
     * the order of those arguments.
     */
    public StretchBaseBinding(Object bindingComponent, View root, ConstraintLayout topPanel, ConstraintLayout bottomPanel, View divider, AppCompatImageView closeButton, AppCompatImageView iconView, StretchTextView titleText) {
        super(bindingComponent, root, 0);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.divider = divider;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
