/*
 * Exposes three constraint layouts as public final fields, set once in the constructor. It
 * declares no observable local fields (count 0), and setVariable returns false for every variable
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PanelItemBinding extends ViewDataBinding {
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout centerPanel;
    public final ConstraintLayout rightPanel;

    public PanelItemBinding(Object component, View root, ConstraintLayout leftPanel, ConstraintLayout centerPanel, ConstraintLayout rightPanel) {
        super(component, root, 0);
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
