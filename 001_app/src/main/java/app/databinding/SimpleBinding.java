/*
 * Base binding that holds a background view and a label text, set once by a subclass, with no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public final View background;
    public final AppCompatTextView label;

    public SimpleBinding(Object bindingComponent, View root, View background, AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.background = background;
        this.label = label;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every id returns false.
        return false;
    }
}
