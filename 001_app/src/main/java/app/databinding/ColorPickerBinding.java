/*
 * Base binding for the adapter_gradient_color_item layout that exposes its ColorPickerView as
 * picker. Its static inflate returns whatever binding the library builds for that layout. It
 * accepts no variables and tracks no local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.ColorPickerView;

public abstract class ColorPickerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ColorPickerView picker;

    static {
        DEFAULT_VALUE = 0;
    }

    public ColorPickerBinding(final Object bindingComponent, final View view,
                              final ColorPickerView picker) {
        // Zero local fields are reserved, so nothing in this layout is registered for change
        // callbacks.
        super(bindingComponent, view, 0);
        this.picker = picker;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout adapter_gradient_color_item, the layout this binding is generated for. */
    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; with attachToRoot false, root only
        // supplies layout parameters and the new view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_gradient_color_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
