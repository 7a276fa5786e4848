/*
 * Abstract base that holds a separator view and a text label for a layout with no variables and no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {

    public final android.view.View separator;
    public final AppCompatTextView label;


    public ViewTextBinding(Object _bindingComponent, View _root, android.view.View separator, AppCompatTextView label) {
        super(_bindingComponent, _root, 0);
        this.separator = separator;
        this.label = label;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false, so nothing can be bound through this setter.
        return false;
    }
}
