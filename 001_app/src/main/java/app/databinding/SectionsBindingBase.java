/*
 * Stores a container layout and five section views as final fields set once by the constructor; no
 * observable fields are tracked and no variables are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SectionsBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View extraSection;
    public final View firstSection;
    public final View footerSection;
    public final View secondSection;
    public final View thirdSection;

    public SectionsBindingBase(Object bindingComponent, View root, View firstSection, View secondSection, View thirdSection, ConstraintLayout container, View footerSection, View extraSection) {
        // Zero local fields, so nothing reports changes here.
        super(bindingComponent, root, 0);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.container = container;
        this.footerSection = footerSection;
        this.extraSection = extraSection;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
