/*
 * Abstract base holding four plain views and one text label for a layout with no variables and no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FourViewBinding extends ViewDataBinding {

    public final android.view.View viewOne;
    public final android.view.View viewTwo;
    public final android.view.View viewThree;
    public final android.view.View viewFour;
    public final AppCompatTextView label;


    /**
     * Takes the binding component as its last parameter, unlike the other bases here, and passes
     * it first to the superclass with a field count of 0.
     */
    public FourViewBinding(View _root, android.view.View viewOne, android.view.View viewTwo, android.view.View viewThree, android.view.View viewFour, AppCompatTextView label, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.label = label;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
