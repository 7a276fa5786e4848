package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with two icon views and no observed fields.
 */
public abstract class DualIconBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  static {
    NONE = 0;
  }

  public DualIconBinding(Object bindingComponent, View root, AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
    super(bindingComponent, 0, root);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }
}
