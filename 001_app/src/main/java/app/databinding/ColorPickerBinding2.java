package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Single-view binding that wraps the ColorPickerView and tracks no observable fields.
 */
public abstract class ColorPickerBinding2 extends androidx.databinding.ViewDataBinding {
        public final static int ID_NONE = 0;
    @NonNull
    public final mobi.elmerio.selvolix.avatar.view.ColorPickerView colorPicker;
    public ColorPickerBinding2(Object bindingComponent, @NonNull View root
        , mobi.elmerio.selvolix.avatar.view.ColorPickerView colorPicker
    ) {
        super(bindingComponent, root, 0);
        this.colorPicker = colorPicker;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
