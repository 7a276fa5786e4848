/*
 * Keeps two plain views and a title text view for a concrete subclass. The constructor takes the
 * top view, the bottom view and then the title, and setVariable rejects every id since the layout
 * has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSelectionItemBinding extends ViewDataBinding {
    public final View bottomView;
    public final AppCompatTextView titleText;
    public final View topView;

    public BaseSelectionItemBinding(Object obj, View view, View view2, View view3, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.topView = view2;
        this.bottomView = view3;
        this.titleText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
