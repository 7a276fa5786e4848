package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.avatar.ViewBindingHolder;

/**
 * Base for a toolbar layout with two included parts; the 2 passed up is its count of observable
 * slots.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    /**
     * These are mutable, unlike the view fields, and start as null.
     */
    public ObservableBoolean enabledState;
    public ObservableBoolean selectedState;
    public final ViewBindingCoinPanel toolbarPart;
    public final FrameLayout containerLayout;
    public final ViewBindingHolder footerPart;
    public ToolbarBaseBinding(final Object o, final View view, final ViewBindingCoinPanel toolbarPart, final ViewBindingHolder footerPart, final FrameLayout containerLayout) {
        super(o, view, 2);
        this.toolbarPart = toolbarPart;
        this.footerPart = footerPart;
        this.containerLayout = containerLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
