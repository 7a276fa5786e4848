/*
 * Abstract binding exposing three image views of a layout as final fields, with no observed fields
 * and no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding extends ViewDataBinding {
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;

    public ImageTripleBinding(Object bindingComponent, View root, AppCompatImageView icon3, AppCompatImageView icon, AppCompatImageView icon2) {
        super(bindingComponent, root, 0);
        // Arguments are stored out of order: icon3 becomes imageOne, icon becomes imageTwo and
        // icon2 becomes imageThree.
        this.imageOne = icon3;
        this.imageTwo = icon;
        this.imageThree = icon2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
