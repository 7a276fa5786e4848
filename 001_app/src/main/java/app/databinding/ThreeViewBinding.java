/*
 * Abstract base holding two plain views around a ConstraintLayout container, with no variables and
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBinding extends ViewDataBinding {

    public final android.view.View firstView;
    public final ConstraintLayout container;
    public final android.view.View lastView;


    /**
     * Stores the three views as given, and passes a local field count of 0 to the base class.
     */
    public ThreeViewBinding(Object _bindingComponent, View _root, android.view.View firstView, ConstraintLayout container, android.view.View lastView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.container = container;
        this.lastView = lastView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
