/*
 * Abstract binding that holds one plain view and two text views for a layout with no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final View firstView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Unlike the other bindings here, the binding component comes last; it is passed first to the
     * parent, with zero observable slots.
     */
    public TextPairBinding(View root, View firstView, AppCompatTextView titleText,
                    AppCompatTextView subtitleText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
