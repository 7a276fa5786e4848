/*
 * Abstract data binding base for the save-photo dialog layout, exposing its two StretchTextView
 * fields and inflating that layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchTextPairBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final StretchTextView titleText;

    public final StretchTextView subtitleText;

    public StretchTextPairBinding(
            Object component,
            View view,
            StretchTextView titleText,
            StretchTextView subtitleText) {
        // No local field slots, so nothing here is observed.
        super(component, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused; callers fill the two text views directly.
        return false;
    }

    /** Inflates layout fragment_dialog_save_photo_edit, the layout this binding is generated for. */
    public static StretchTextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The concrete class returned comes from the data binder mapper for this layout and is
        // cast to this type on return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_save_photo_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
