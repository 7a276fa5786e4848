/*
 * Exposes a group row's container, its start and end icons and a divider as fields of an abstract
 * data binding base, with no observed data and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBindingBase extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final ConstraintLayout container;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final View divider;

    public GroupBindingBase(
            Object component,
            View view,
            ConstraintLayout container,
            AppCompatImageView iconStart,
            AppCompatImageView iconEnd,
            View divider) {
        // Zero local fields: this binding registers no observers.
        super(component, view, 0);
        this.container = container;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.divider = divider;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so callers must set these views themselves.
        return false;
    }
}
