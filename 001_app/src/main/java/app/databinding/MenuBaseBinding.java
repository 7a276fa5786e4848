/*
 * Abstract binding holding a container layout, five images (avatar, badge, shadow, action and
 * close icons) and a title text, each assigned once in the constructor; it declares no observed
 * fields and rejects every variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout container;

    public final AppCompatImageView avatar;

    public final AppCompatImageView badge;

    public final AppCompatImageView shadow;

    public final AppCompatImageView actionIcon;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument lands in the field of the same name. Callers must keep this exact order, since
     * the five images share one type and a swap would still compile.
     */
    public MenuBaseBinding(Object bindingComponent, View root, ConstraintLayout container, AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView shadow, AppCompatImageView actionIcon, AppCompatImageView closeIcon, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
        this.shadow = shadow;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
