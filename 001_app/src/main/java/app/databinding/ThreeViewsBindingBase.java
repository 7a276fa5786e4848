/*
 * Holds four divider views and a label as final fields that a concrete binding fills through the
 * constructor, which takes the root first and bindingComponent last; nothing is observed and no
 * variable is accepted.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewsBindingBase extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final View secondDivider;
    public final View thirdDivider;
    public final View firstDivider;
    public final View fourthDivider;

    public ThreeViewsBindingBase(View root, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, AppCompatTextView labelText, Object bindingComponent) {
        // Zero local fields, so no change reports arrive here.
        super(bindingComponent, root, 0);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.labelText = labelText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }
}
