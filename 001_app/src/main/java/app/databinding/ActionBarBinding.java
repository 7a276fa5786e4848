/*
 * Base binding that holds four views (background, label, divider and indicator), each set once by
 * a subclass constructor. It accepts no layout variables and tracks no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final View background;

    public final AppCompatTextView label;

    public final View divider;

    public final View indicator;

    public ActionBarBinding(final View view, final View background, final View divider,
                            final View indicator, final AppCompatTextView label,
                            final Object bindingComponent) {
        // The binding component comes first here, unlike this constructor's own parameter order.
        // Zero means no local field is registered for change tracking.
        super(bindingComponent, view, 0);
        this.background = background;
        this.label = label;
        this.divider = divider;
        this.indicator = indicator;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the binding library that this binding accepts no variable id.
        return false;
    }
}
