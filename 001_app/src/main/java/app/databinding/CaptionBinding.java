/*
 * Abstract base for a binding with one caption text view and a String field, mText, which
 * subclasses are expected to apply through updateText. It passes a local field count of 0 and
 * accepts no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

    public java.lang.String mText;
    public final AppCompatTextView caption;

    public CaptionBinding(Object _bindingComponent, View _root, AppCompatTextView caption) {
        super(_bindingComponent, _root, 0);
        this.caption = caption;
    }

    public abstract void updateText();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable through the generic path is reported
        // as not handled.
        return false;
    }
}
