/*
 * Holds two image views for a layout without variables. The zero passed to ViewDataBinding means
 * no observable fields are tracked, and setVariable refuses every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualIconBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  static {
    NONE = 0;
  }

  public DualIconBinding(Object bindingComponent, View root, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
    super(bindingComponent, root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
