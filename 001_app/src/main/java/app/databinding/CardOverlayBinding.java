/*
 * Abstract binding that keeps eight views of one card layout, one of them a text view. It has no
 * variables or observed fields; ColorSwatchBinding supplies the views from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CardOverlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View badgeFrame;
    @NonNull
    public final android.view.View badgeView;
    @NonNull
    public final android.view.View buttonView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final android.view.View iconView;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.view.View pickerView;
    /**
     * Parameter order differs from field order: labelView comes second, right after badgeFrame. A
     * subclass must pass the text view in that position, or the cast argument lands in the wrong
     * field.
     */
    public CardOverlayBinding(Object bindingComponent, @NonNull View root
        , android.view.View badgeFrame
        , androidx.appcompat.widget.AppCompatTextView labelView
        , android.view.View badgeView
        , android.view.View buttonView
        , android.view.View dividerView
        , android.view.View iconView
        , android.view.View overlayView
        , android.view.View pickerView
    ) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.badgeFrame = badgeFrame;
        this.badgeView = badgeView;
        this.buttonView = buttonView;
        this.dividerView = dividerView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.overlayView = overlayView;
        this.pickerView = pickerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is rejected.
        return false;
    }
}
