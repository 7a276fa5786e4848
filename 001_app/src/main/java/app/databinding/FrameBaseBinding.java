/*
 * Abstract binding that exposes one FrameLayout container, observes no fields and accepts no
 * variables, so setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public FrameBaseBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
