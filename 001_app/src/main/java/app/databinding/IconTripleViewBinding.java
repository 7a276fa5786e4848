/*
 * Holds an icon and three plain views as public final fields for a binding with no data variables
 * or observed fields; the constructor stores them in the order given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTripleViewBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    @NonNull
    public final View topView;
    @NonNull
    public final View middleView;
    @NonNull
    public final View bottomView;

    public IconTripleViewBinding(@Nullable Object bindingComponent, View root, AppCompatImageView iconView,
            View topView, View middleView, View bottomView) {
        // Zero local fields are reserved, so nothing is observed.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
