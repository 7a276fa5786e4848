/*
 * Base binding holding two card layouts with their labels and a bottom label, all set from the
 * constructor in parameter order. It accepts no variables and tracks no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PairTextBinding extends ViewDataBinding {

    public final ConstraintLayout leftCard;

    public final AppCompatTextView leftLabel;

    public final ConstraintLayout rightCard;

    public final AppCompatTextView rightLabel;

    public final AppCompatTextView bottomLabel;

    public PairTextBinding(final Object bindingComponent, final View view,
                           final ConstraintLayout left, final AppCompatTextView leftText,
                           final ConstraintLayout right, final AppCompatTextView rightText,
                           final AppCompatTextView text) {
        // Zero local field slots are reserved.
        super(bindingComponent, view, 0);
        this.leftCard = left;
        this.leftLabel = leftText;
        this.rightCard = right;
        this.rightLabel = rightText;
        // The last parameter, text, becomes bottomLabel.
        this.bottomLabel = text;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
