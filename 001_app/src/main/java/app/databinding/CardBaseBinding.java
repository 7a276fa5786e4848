/*
 * Abstract binding that holds a card's back, undo, redo and done controls and the card container,
 * each set once in the constructor; it observes no fields and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView back;

    public final AppCompatImageView redoButton;

    public final AppCompatTextView doneButton;

    public final ConstraintLayout card;

    public final AppCompatImageView undoButton;

    /**
     * Unlike the other bindings here, the root comes first and the component last; the super call
     * declares 0 observed local fields.
     */
    public CardBaseBinding(View root, AppCompatImageView back, AppCompatImageView redoButton, AppCompatImageView undoButton, AppCompatTextView doneButton, ConstraintLayout card, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.back = back;
        this.redoButton = redoButton;
        this.doneButton = doneButton;
        this.card = card;
        this.undoButton = undoButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
