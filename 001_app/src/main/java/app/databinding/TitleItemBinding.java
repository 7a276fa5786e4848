/*
 * Keeps a title text, container, icon, badge, label and action view as public final fields, filled
 * once by a subclass constructor. NO_FLAG is passed as the observable local field count, so
 * nothing is tracked for change, and setVariable returns false for every variable id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {
    /**
     * The value handed to ViewDataBinding as the number of observable local fields, which is zero
     * here.
     */
    public static final int NO_FLAG = 0;
    public final AppCompatTextView titleText;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeView;
    public final AppCompatTextView labelText;
    public final AppCompatImageView actionView;

    public TitleItemBinding(Object component, View root, AppCompatTextView txtTitle, ConstraintLayout container, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView labelText, AppCompatImageView actionView) {
        super(component, root, NO_FLAG);
        this.titleText = txtTitle;
        this.container = container;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.labelText = labelText;
        this.actionView = actionView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
