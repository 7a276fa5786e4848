/*
 * Keeps typed references to a header's title text and to its bar and divider views, set once by a
 * subclass so callers skip view lookups; nothing is data-bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  public final View bottomBar;

  public final View bottomDivider;

  public final View middleDivider;

  public final View topDivider;

  public final AppCompatTextView titleText;

  /**
   * The root comes first and the binding component last in this argument list, yet super still
   * receives the component first, with 0 observable fields.
   */
  public HeaderBinding(View _root, View bottomBar, View bottomDivider, View middleDivider,
      View topDivider, AppCompatTextView titleText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.bottomBar = bottomBar;
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
