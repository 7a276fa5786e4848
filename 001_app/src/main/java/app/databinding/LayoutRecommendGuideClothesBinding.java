/*
 * Abstract binding exposing three views of a layout as left, center and right, with no observed
 * fields and no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRecommendGuideClothesBinding extends ViewDataBinding {
    public final View leftView;

    public final View centerView;

    public final View rightView;

    public LayoutRecommendGuideClothesBinding(Object bindingComponent, View root, View icon0, View icon1, View icon2) {
        super(bindingComponent, root, 0);
        // icon0, icon1 and icon2 map to leftView, centerView and rightView in order.
        this.leftView = icon0;
        this.centerView = icon1;
        this.rightView = icon2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
