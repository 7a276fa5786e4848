/*
 * Holds direct references to five views of an animated item layout so callers reach them without
 * lookups. The constructor passes zero observed local fields to ViewDataBinding, and setVariable
 * refuses every variable id, so this binding carries views only and evaluates no data expressions.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedItemBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatImageView iconView;

  public final LottieAnimationView animationView;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout container;

  public AnimatedItemBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView iconView, LottieAnimationView animationView, AppCompatTextView subtitleText, ConstraintLayout container) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.iconView = iconView;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * Returning false tells the data-binding runtime that this layout has no variable with the given
   * id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
