/*
 * Abstract binding base holding a container frame, a title text and a RecyclerView, filled in once
 * by the constructor. Unlike most bases here, it takes the root view first and the binding
 * component last. The arguments are reordered before reaching ViewDataBinding, which is given zero
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final FrameLayout containerLayout;

  public final AppCompatTextView titleText;

  public final RecyclerView listView;

  static {
    ZERO = 0;
  }

  public FrameRecyclerBaseBinding(View _root, FrameLayout containerLayout,
      AppCompatTextView titleText, RecyclerView listView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.listView = listView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
