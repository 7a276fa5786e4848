/*
 * Abstract holder for a panel with left and right icons and two included bindings, priceTitle and
 * toolbar. It has room for two observed local fields and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding2 extends ViewDataBinding {


    /**
     * This holds an included layout's binding rather than a view, so its views are reached through
     * that binding's own fields.
     */
    public final CaptionBinding priceTitle;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final BaseChildrenBinding toolbar;

    public PanelBaseBinding2(Object object, View view, CaptionBinding priceTitle,AppCompatImageView leftIcon,AppCompatImageView rightIcon,BaseChildrenBinding toolbar) {
        super(object, view, 2);
        this.priceTitle = priceTitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
    }

    public static final int defaultVariableId = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
