/*
 * Abstract binding that keeps a title text and four plain views of one layout, with no variables
 * and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemStateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    /**
     * Unlike most bindings here, the root comes first and the binding component last; subclasses
     * must pass their arguments in this order.
     */
    public ItemStateBinding(@NonNull View root
        , android.view.View firstView
        , android.view.View secondView
        , android.view.View thirdView
        , android.view.View fourthView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , Object bindingComponent
    ) {
        // Zero local fields, so no listeners are registered.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }
}
