/*
 * Base for a binding with an ObservableBoolean toggleState and an included layout held as a
 * BindingHolder. It reserves two observed local fields and takes no variables, so callers assign
 * toggleState directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingHolder;

public abstract class ToggleBindingBase extends ViewDataBinding {
    public static final int NO_INDEX;
    
    public ObservableBoolean toggleState;
    
    public final BindingHolder includedBinding;
    
    public ToggleBindingBase(final Object bindingComponent, final View root,
            final BindingHolder includedBinding) {
        // Two local field slots; a subclass's onFieldChange handles ids 0 and 1.
        super(bindingComponent, root, 2);
        this.includedBinding = includedBinding;
    }
    
    static {
        NO_INDEX = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
