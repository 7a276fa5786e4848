/*
 * Abstract binding base made of three included child bindings, two image-text items and a centre
 * stretch-text item, stored as public final fields. It reserves three observable local fields for
 * a subclass and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBaseBinding extends ViewDataBinding {
  public final ImageTextBindingBase leftItem;

  public final ImageTextBindingBase rightItem;

  public final StretchTextBindingBase centerItem;

  public ThreeViewBaseBinding(Object _bindingComponent, View _root,
      ImageTextBindingBase leftItem, ImageTextBindingBase rightItem, StretchTextBindingBase centerItem) {
    super(_bindingComponent, _root, 3);
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.centerItem = centerItem;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
