/*
 * Holds the views of a list item as final fields set once by the constructor for a concrete
 * binding to use: a background, a spacer, four icons, a content layout, a RecyclerView and a
 * title. It observes nothing and accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public final View backgroundView;
    public final AppCompatImageView bottomIcon;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final Space spacer;
    public final AppCompatImageView topIcon;
    public final AppCompatTextView titleText;

    public ListItemBindingBase(Object bindingComponent, View root, View backgroundView, Space spacer, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView topIcon, AppCompatImageView bottomIcon, ConstraintLayout contentLayout, RecyclerView itemList, AppCompatTextView titleText) {
        // Zero local fields, so no change reports arrive here.
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.spacer = spacer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.contentLayout = contentLayout;
        // The RecyclerView reference is only stored; its adapter and layout manager are not
        // touched here.
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }
}
