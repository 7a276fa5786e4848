/*
 * Abstract binding base that keeps a cover image, a badge view, a divider view and a label as
 * public final fields, each set once by its constructor. It registers no observable fields and
 * accepts no variables, so setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class CoinsVideoBaseBinding extends ViewDataBinding {
  public final View badgeView;

  public final View dividerView;

  public final RoundCornerImageView coverImage;

  public final AppCompatTextView labelText;

  public CoinsVideoBaseBinding(Object _bindingComponent, View _root,
      RoundCornerImageView coverImage, View badgeView, View dividerView,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
