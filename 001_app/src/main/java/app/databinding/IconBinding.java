/*
 * Keeps one image view of an icon layout as a final field. No observable fields are tracked, and
 * setVariable rejects every variable id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView iconView;

  static {
    NONE = 0;
  }

  public IconBinding(Object bindingComponent, View root, AppCompatImageView iconView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
