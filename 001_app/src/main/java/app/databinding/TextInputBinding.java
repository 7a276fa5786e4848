/*
 * Gives direct access to an auto-sizing edit text and a ConstraintLayout container, both set once
 * by a subclass constructor. It declares no variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.AutoSizableEditText;

public abstract class TextInputBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AutoSizableEditText editText;

    public TextInputBinding(Object component, View view, AutoSizableEditText editText, ConstraintLayout container) {
        // Zero observable local fields.
        super(component, view, 0);
        this.container = container;
        this.editText = editText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
