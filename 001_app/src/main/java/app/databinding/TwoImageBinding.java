/*
 * Stores two image-and-label pairs, left and right, for direct access; nothing is data-bound, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
  public final AppCompatImageView leftImage;

  public final AppCompatTextView leftLabel;

  public final AppCompatImageView rightImage;

  public final AppCompatTextView rightLabel;

  /**
   * The order is root, both images, both labels, then the component, which still goes first to
   * super. The pairs share types, so a swapped argument compiles silently.
   */
  public TwoImageBinding(View _root, AppCompatImageView leftImage, AppCompatImageView rightImage,
      AppCompatTextView leftLabel, AppCompatTextView rightLabel, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.leftLabel = leftLabel;
    this.rightImage = rightImage;
    this.rightLabel = rightLabel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
