/*
 * Abstract binding over a frame that holds an icon and a label. It exposes the three views as
 * final fields, reserves no observable slots and refuses every variable through setVariable.
 * Subclasses only need to supply the binding-pass methods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageTextBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelText;

  public FrameImageTextBinding(Object _bindingComponent, View _root,
        FrameLayout frame, AppCompatImageView iconView,
        AppCompatTextView labelText) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
