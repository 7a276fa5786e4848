/*
 * Abstract binding for a panel with an icon, a CustomProgressView, a close button, and title and
 * message texts, each set once in the constructor; it observes no fields and setVariable refuses
 * every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressBaseBinding2 extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final CustomProgressView progress;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout panel;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    /**
     * Title and message are both AppCompatTextView, and the icon and close button are both images,
     * so passing either pair in swapped order compiles but binds the wrong views.
     */
    public ProgressBaseBinding2(Object bindingComponent, View root, AppCompatImageView icon, CustomProgressView progress, AppCompatImageView closeButton, ConstraintLayout panel, AppCompatTextView titleText, AppCompatTextView messageText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.progress = progress;
        this.closeButton = closeButton;
        this.panel = panel;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
