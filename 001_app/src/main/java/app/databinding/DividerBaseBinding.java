package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an icon with two divider views; it observes no fields.
 */
public abstract class DividerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final View divider;

    public final View dividerA;

    public DividerBaseBinding(View view, View divider,View dividerA,AppCompatImageView icon,Object object) {
        // Zero observable slots are reserved.
        super(object, view, 0);
        this.divider = divider;
        this.icon = icon;
        this.dividerA = dividerA;
    }

    public static final int defaultVariableId = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
