/*
 * Base binding that exposes one content view and one label text view for a dialog layout; it takes
 * no layout variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBase extends ViewDataBinding {

    public final View contentView;
    public final AppCompatTextView labelText;

    public DialogBase(Object obj, View view, View view2, AppCompatTextView textView) {
        super(obj, view, 0);
        this.contentView = view2;
        this.labelText = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
