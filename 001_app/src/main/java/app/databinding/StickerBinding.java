/*
 * Gives direct access to two divider views and a content icon, set once by a subclass constructor.
 * Unlike most bindings here it takes the root first and the component last, and it accepts no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StickerBinding extends ViewDataBinding {
    public final View divLeft;
    public final View divTop;
    public final AppCompatImageView icContent;

    public StickerBinding(View view, View divTop, View divLeft, AppCompatImageView icContent, Object component) {
        // The component is passed first to the base even though it arrives last here; zero fields
        // are observed.
        super(component, view, 0);
        this.divLeft = divLeft;
        this.divTop = divTop;
        this.icContent = icContent;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
