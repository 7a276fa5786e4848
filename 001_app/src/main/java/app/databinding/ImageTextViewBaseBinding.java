/*
 * Abstract binding base holding start and end images, a title text and a divider view as public
 * final fields. The constructor takes the end image before the start image and assigns each to its
 * own field, so callers must pass them in that order. No observable fields or variables are
 * supported.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBaseBinding extends ViewDataBinding {
  public final View dividerView;

  public final AppCompatImageView endImage;

  public final AppCompatImageView startImage;

  public final AppCompatTextView titleText;

  public ImageTextViewBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView endImage, AppCompatImageView startImage, AppCompatTextView titleText,
      View dividerView) {
    super(_bindingComponent, _root, 0);
    this.startImage = startImage;
    this.endImage = endImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
