/*
 * Abstract data binding for a layout whose only kept view is a ColorPickerView. Callers get a
 * concrete instance from inflate, which goes through the data binding library, and then reach the
 * picker through the colorPicker field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AdapterClothesColorItemBinding extends androidx.databinding.ViewDataBinding {
        public final static int ID_NONE = 0;
    @NonNull
    public final mobi.elmerio.selvolix.avatar.view.ColorPickerView colorPicker;
    public AdapterClothesColorItemBinding(Object bindingComponent, @NonNull View root
        , mobi.elmerio.selvolix.avatar.view.ColorPickerView colorPicker
    ) {
        // Zero local fields: the binding observes nothing, so no change listeners are ever
        // registered.
        super(bindingComponent, root, 0);
        this.colorPicker = colorPicker;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // The layout has no variables, so every id is refused, and false tells the caller
                // the value was not set.
                return false;
        }

    /** Inflates layout adapter_clothes_color_item, the layout this binding is generated for. */
    public static AdapterClothesColorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params unless attachToRoot is true; with false, the
        // caller must add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_clothes_color_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
