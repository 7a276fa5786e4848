/*
 * Abstract holder for an item with a checkbox image, two StretchTextView texts (compact and down)
 * and a plain view. It observes no fields and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchTextBaseBinding2 extends ViewDataBinding {

    public final AppCompatImageView checkbox;

    public final StretchTextView compact;

    public final StretchTextView down;

    public final View item_A;

    /**
     * Concrete bindings must pass views in this parameter order, with item_A first.
     */
    public StretchTextBaseBinding2(Object object, View view, View item_A,AppCompatImageView checkbox,StretchTextView compact,StretchTextView down) {
        super(object, view, 0);
        this.item_A = item_A;
        this.checkbox = checkbox;
        this.compact = compact;
        this.down = down;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
