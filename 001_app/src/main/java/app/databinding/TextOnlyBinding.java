/*
 * Holds one text view, reachable both as titleText and through getTvCommonCoin, which returns the
 * same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public TextOnlyBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        // No observable fields.
        super(obj, view, 0);
        this.titleText = appCompatTextView;
    }

    /** The coin count text under the name the title bars use. */
    public AppCompatTextView getTvCommonCoin() { return titleText; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
