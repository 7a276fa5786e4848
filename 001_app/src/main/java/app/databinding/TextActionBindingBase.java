/*
 * Holds an action view, a border view and a text view for a bound layout, with no observable
 * fields and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionBindingBase extends ViewDataBinding {
        public final View action;

        public final View border;

        public final AppCompatTextView text;

        public TextActionBindingBase(Object b, View root, View action, View border,
                AppCompatTextView text)  {
            // Zero local fields: the library observes nothing here.
            super(b, root, 0);
        this.action = action;
        this.border = border;
        this.text = text;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
