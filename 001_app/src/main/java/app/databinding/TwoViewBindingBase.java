/*
 * Abstract binding base holding two views, with no observable fields and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBindingBase extends ViewDataBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public TwoViewBindingBase(Object obj, View r, View view, View view2) {
        super(obj, r, 0);
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * Takes the views in the opposite order. A ConstraintLayout third argument makes this the more
     * specific overload, so that argument's static type decides which view becomes firstView.
     */
    public TwoViewBindingBase(Object obj, View view, ConstraintLayout constraintLayout, View view2) {
        super(obj, view, 0);
        this.secondView = constraintLayout;
        this.firstView = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
