/*
 * Keeps three plain views of a background layout for direct access, with no variables or observed
 * fields; ThreeViewBindingImpl supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GetCoinsBgPartBinding extends ViewDataBinding {

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public GetCoinsBgPartBinding(Object bindingComponent, View root, View cv, View cv2, View cv3) {

        super(bindingComponent, root, 0);
        this.firstView = cv;
        this.secondView = cv2;
        this.thirdView = cv3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
