/*
 * Keeps an image view and a RadioGroup of a layout for direct access; it has no variables, and
 * RadioGroupBindingImpl supplies both views from mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final RadioGroup optionGroup;

    public RadioGroupBinding(Object bindingComponent, View root, AppCompatImageView ai, RadioGroup r) {
        super(bindingComponent, root, 0);
        this.iconView = ai;
        this.optionGroup = r;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
