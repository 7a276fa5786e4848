package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.avatar.PoseEntry;

/**
 * Base binding whose two observable flags drive view visibility in its subclass.
 */
public abstract class ToggleVisibilityBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatImageView iconView;
    public final PoseEntry includedPanel;
    /**
     * Either flag may be null; the subclass then treats it as false.
     */
    public ObservableBoolean firstFlag;
    public ObservableBoolean secondFlag;

    public ToggleVisibilityBinding(Object bindingComponent, View root, AppCompatImageView imageView,
                    PoseEntry poseEntry) {
        // Two local field ids, one for each ObservableBoolean.
        super(bindingComponent, root, 2);
        this.iconView = imageView;
        this.includedPanel = poseEntry;
    }

    /** Hides the free-trial icon while the flag is true; observed as local field 1. */
    public void setIsHideVip(ObservableBoolean isHideVip) {
        updateRegistration(1, isHideVip);
        this.firstFlag = isHideVip;
        invalidateAll();
    }

    /** Hides the coin frame while the flag is true; observed as local field 0. */
    public void setIsHideCoins(ObservableBoolean isHideCoins) {
        updateRegistration(0, isHideCoins);
        this.secondFlag = isHideCoins;
        invalidateAll();
    }

    // The title bar's names for the free-trial icon and the included coin entry.
    public AppCompatImageView getIvCommonFreeTrial() { return iconView; }
    public PoseEntry getLayoutCoin() { return includedPanel; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
