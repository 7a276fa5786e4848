/*
 * Groups six included panel bindings and a guideline of an editor screen so that a subclass can
 * reach each panel's own views. The constructor takes them in the order first, second, header,
 * guideline, footer, tool, color, which is not the declaration order. setVariable accepts no id.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditorBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_INDEX = 0;
    public final ViewTextBindingBase firstPanel;
    public final SimpleBinding secondPanel;
    public final ViewTextBinding colorPanel;
    public final AnimatedItemBinding toolPanel;
    public final BaseRoundImageBinding headerPanel;
    public final ListItemBinding footerPanel;
    public final Guideline guideline;

    public BaseEditorBinding(Object obj, View view, ViewTextBindingBase viewTextBindingBase, SimpleBinding simpleBinding, BaseRoundImageBinding baseRoundImageBinding, Guideline guideline2, ListItemBinding listItemBinding, AnimatedItemBinding animatedItemBinding, ViewTextBinding viewTextBinding) {
        // Reserves six observable local-field slots, the same number as the included panel
        // bindings stored below, whereas the other bases here reserve none.
        super(obj, view, 6);
        this.firstPanel = viewTextBindingBase;
        this.secondPanel = simpleBinding;
        this.headerPanel = baseRoundImageBinding;
        this.guideline = guideline2;
        this.footerPanel = listItemBinding;
        this.toolPanel = animatedItemBinding;
        this.colorPanel = viewTextBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
