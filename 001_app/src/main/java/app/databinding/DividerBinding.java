/*
 * Gives direct access to a divider's label and its left separator view; it declares no variables
 * and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {
    public final AppCompatTextView dividerLabel;
    public final View separatorLeft;

    /**
     * The separator comes before the label in the argument list, the reverse of the field order.
     */
    public DividerBinding(Object component, View view, View separatorLeft, AppCompatTextView dividerLabel) {
        super(component, view, 0);
        this.separatorLeft = separatorLeft;
        this.dividerLabel = dividerLabel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
