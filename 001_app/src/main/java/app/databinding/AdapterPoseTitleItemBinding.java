/*
 * Abstract holder for a title item's divider view and label text, both set once in the
 * constructor; it binds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPoseTitleItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final View divider;
    public final AppCompatTextView label;

    public AdapterPoseTitleItemBinding(Object obj, View view, View view2, AppCompatTextView appCompatTextView) {
        // Zero, because the layout has no observable fields to watch.
        super(obj, view, 0);
        this.divider = view2;
        this.label = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
