/*
 * Abstract binding base holding a progress view, its root layout, a divider view and a text view,
 * with no observable fields and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final CustomProgressView progressView;
    @NonNull
    public final AppCompatTextView progressText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional: progress view, root layout, divider, then text. That is not the
     * order in which the fields are declared.
     */
    public ProgressBindingBase(Object obj, View r, CustomProgressView customProgressView, ConstraintLayout constraintLayout, View view,

                               AppCompatTextView appCompatTextView) {
        super(obj, r, 0);

        this.progressView = customProgressView;
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.progressText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
