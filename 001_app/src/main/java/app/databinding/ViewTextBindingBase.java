/*
 * Abstract binding base holding a plain view and a text view, passed in that order, with no
 * observable fields; setVariable rejects every variable id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBindingBase extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView labelText;

    public ViewTextBindingBase(Object obj, View r, View view, AppCompatTextView appCompatTextView) {
        super(obj, r, 0);
        this.dividerView = view;
        this.labelText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
