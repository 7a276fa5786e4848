/*
 * Base binding holding an icon image and two plain views, left and right. It accepts no layout
 * variables and tracks no observable fields, and its constructor takes the root view first and the
 * binding component last.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final View leftView;
    public final View rightView;

    public IconRowBinding(View view, View view2, View view3, AppCompatImageView appCompatImageView, Object obj) {
        super(obj, view, 0);
        this.leftView = view2;
        this.rightView = view3;
        this.iconView = appCompatImageView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
