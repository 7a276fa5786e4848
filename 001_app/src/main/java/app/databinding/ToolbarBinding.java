/*
 * Holds four plain views and a title text for a toolbar layout as final fields. It evaluates no
 * expressions and accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final View leftDivider;

  public final View rightDivider;

  public final View topBar;

  public final View bottomBar;

  public final AppCompatTextView titleText;

  /**
   * Unlike the other bindings here, this constructor takes root first and bindingComponent last,
   * so subclasses must keep that order when calling super.
   */
  public ToolbarBinding(View root, View leftDivider, View rightDivider, View topBar, View bottomBar, AppCompatTextView titleText, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
