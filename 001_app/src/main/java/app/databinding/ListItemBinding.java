/*
 * Abstract binding that exposes a title view and a subtitle text; SettingsItemBinding fills both
 * from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public ListItemBinding(Object bindingComponent, @NonNull View root
        , android.view.View titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
