package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the rewarded task item shown in the dialog; only the view at slot 12 is kept.
 */
public abstract class FooterItemBinding extends ViewDataBinding {

    public final View taskView;

    public FooterItemBinding(Object bindingComponent, View root, View taskView) {
        super(bindingComponent, root, 0);
        this.taskView = taskView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
