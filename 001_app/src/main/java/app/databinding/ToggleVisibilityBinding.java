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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
