/*
 * Abstract binding base holding three plain views and a label text as public final fields. Like
 * FrameRecyclerBaseBinding, it takes the root first and the binding component last, reordering
 * them for ViewDataBinding with zero observable fields. setVariable accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewsBaseBinding extends ViewDataBinding {
  public final View bottomView;

  public final View middleView;

  public final View topView;

  public final AppCompatTextView labelText;

  public ViewsBaseBinding(View _root, View topView, View middleView,
      View bottomView, AppCompatTextView labelText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.topView = topView;
    this.middleView = middleView;
    this.bottomView = bottomView;
    this.labelText = labelText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
