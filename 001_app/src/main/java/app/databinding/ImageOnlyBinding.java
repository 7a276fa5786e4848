/*
 * Wraps a layout whose only referenced view is a single image and stores it for direct access;
 * setVariable rejects every variable because none is declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView image;

  static {
    NONE = 0;
  }

  public ImageOnlyBinding(Object _bindingComponent, View _root,
      AppCompatImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
