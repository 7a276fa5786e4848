/*
 * Exposes the back icon, the header container and three text views of a header layout as final
 * fields, set once by a subclass constructor. There are no layout variables, so setVariable
 * rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {
    public static final int defaultVisibility = 0;
    public final AppCompatImageView icBack;
    public final ConstraintLayout includeBookHeader;
    public final AppCompatTextView title;
    public final AppCompatTextView subscriptNumber;
    public final AppCompatTextView tag;

    public CardHeaderBinding(Object component, View root, AppCompatImageView icBack, ConstraintLayout includeBookHeader,
                                AppCompatTextView title, AppCompatTextView subscriptNumber, AppCompatTextView tag) {
        // Zero local fields to observe, so this binding never rebinds because data changed.
        super(component, root, 0);
        this.icBack = icBack;
        this.includeBookHeader = includeBookHeader;
        this.title = title;
        this.subscriptNumber = subscriptNumber;
        this.tag = tag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
