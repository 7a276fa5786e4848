/*
 * Base for a layout with a single AppCompatTextView. It observes no fields and setVariable accepts
 * no variable, so it only keeps that view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    
    public final AppCompatTextView text;
    
    public TextBindingBase(final Object bindingComponent, final View root,
            final AppCompatTextView text) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0);
        this.text = text;
    }
    
    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
