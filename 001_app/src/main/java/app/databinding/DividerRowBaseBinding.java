/*
 * Keeps final references to a label and four plain views of a row layout, so a concrete binding
 * maps them once and hands them up. It observes nothing and accepts no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DividerRowBaseBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final View backgroundView;
    public DividerRowBaseBinding(final View view, final View topDivider, final View middleDivider, final View bottomDivider, final View backgroundView, final AppCompatTextView labelText, final Object o) {
        // The 0 means no local observable fields. Parameter o arrives last but is passed to the
        // superclass first.
        super(o, view, 0);
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.backgroundView = backgroundView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
