/*
 * Keeps a title text, an icon and a subtitle text as public final fields for a binding that takes
 * no data variables and observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitleText;

    public TextImageTextBinding(Object bindingComponent, View root, AppCompatTextView viewTitle
            , AppCompatImageView viewIcon, AppCompatTextView viewSubtitle) {
        // Zero local fields are reserved for change listeners.
        super(bindingComponent, root, 0);
        this.titleText = viewTitle;
        this.icon = viewIcon;
        this.subtitleText = viewSubtitle;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id.
        return false;
    }
}
