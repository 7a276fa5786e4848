package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sticker.ui.StickerPageController;

/**
 * Base binding with three text views and a controller variable.
 */
public abstract class LabelRowBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView lastText;
    public final TextView someText;
    /**
     * Left unset here; no setter is shown, so it stays null until a subclass assigns it.
     */
    public StickerPageController mViewModel;

    public LabelRowBinding(Object component, View root, TextView firstText, TextView lastText,
                              TextView someText) {
        // Zero observable fields are registered.
        super(component, root, 0);
        this.firstText = firstText;
        this.lastText = lastText;
        this.someText = someText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
