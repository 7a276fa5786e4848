/*
 * Holds a small layout's label and its left and right icons for direct access; inflate builds the
 * binding from fragment_subscribe_slide through the data binding runtime, which supplies the
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchIconBinding extends ViewDataBinding {
  public static final int NONE;

  public final StretchTextView label;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  static {
    NONE = 0;
  }

  /**
   * The icons come before the label in the argument list. Both icons share a type, so swapping
   * them compiles but mirrors the layout; 0 observable fields are registered.
   */
  public StretchIconBinding(Object _bindingComponent, View _root,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, StretchTextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    /** Inflates layout fragment_subscribe_slide, the layout this binding is generated for. */
    public static StretchIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the result is added to root or whether root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_slide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
