/*
 * Abstract binding base holding an icon image, a custom progress view and an overlay view as
 * public final fields, each assigned once in the constructor. It passes zero observable fields to
 * ViewDataBinding, and setVariable returns false for every variable id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final CustomProgressView progressView;

  public final View overlayView;

  public ProgressBaseBinding(Object _bindingComponent, View _root, AppCompatImageView iconImage,
      CustomProgressView progressView, View overlayView) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.progressView = progressView;
    this.overlayView = overlayView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
