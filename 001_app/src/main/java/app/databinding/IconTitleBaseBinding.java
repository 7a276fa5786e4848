/*
 * Abstract binding base holding an icon image and a title text as public final fields, set once by
 * the constructor. It registers no observable fields, and setVariable turns down every variable
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBaseBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public IconTitleBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
