/*
 * Declares the views of a card footer layout: three image views, a text view and a constraint
 * root, all supplied by a subclass constructor, with no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardFooterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;

    /**
     * Parameter order differs from field order: ai, ai2 and ai3 become startIcon, endIcon and
     * closeIcon, and bindingComponent comes last but is passed first to super with zero observable
     * slots.
     */
    public CardFooterBinding(View root, AppCompatImageView ai, AppCompatImageView ai2, AppCompatImageView ai3, AppCompatTextView ct, ConstraintLayout c, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = c;
        this.startIcon = ai;
        this.endIcon = ai2;
        this.closeIcon = ai3;
        this.titleView = ct;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is handled here.
        return false;
    }
}
