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

    /** Hides the frame holding the coin panel while the flag is true; observed as local field 0. */
    public void setIsHideCoins(ObservableBoolean isHideCoins) {
        updateRegistration(0, isHideCoins);
        this.selectedState = isHideCoins;
        invalidateAll();
    }

    /** Hides the frame holding the VIP panel while the flag is true; observed as local field 1. */
    public void setIsHideVip(ObservableBoolean isHideVip) {
        updateRegistration(1, isHideVip);
        this.enabledState = isHideVip;
        invalidateAll();
    }

    // The title bar's names for the included coin and VIP panels.
    public ViewBindingCoinPanel getLayoutCoin() { return toolbarPart; }
    public ViewBindingHolder getLayoutVip() { return footerPart; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
