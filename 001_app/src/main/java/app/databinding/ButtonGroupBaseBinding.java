/*
 * Exposes the top, left, right and bottom edge views of an inflated layout for a generated
 * subclass to fill; it binds no data, so setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBaseBinding extends ViewDataBinding {
    public final View bottomView;
    public final View leftView;
    public final View rightView;
    public final View topView;

    public ButtonGroupBaseBinding(Object obj, View view, View view2, View view3, View view4, View view5) {
        super(obj, view, 0);
        this.topView = view2;
        this.leftView = view3;
        this.rightView = view4;
        this.bottomView = view5;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
