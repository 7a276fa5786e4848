package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the sticker save item; only the view at slot 2 is kept.
 */
public abstract class CornerItemBindingBase extends ViewDataBinding {

    public final View saveView;

    public CornerItemBindingBase(Object bindingComponent, View root, View saveView) {
        super(bindingComponent, root, 0);
        this.saveView = saveView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
