/*
 * Abstract base that holds one caption text view for a layout with no variables and no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final AppCompatTextView caption;

    public SingleTextBinding2(Object bindingComponent, View root_, AppCompatTextView caption) {
        super(bindingComponent, root_, 0);
        this.caption = caption;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this generic setter always reports false.
        return false;
    }
}
