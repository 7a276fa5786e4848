/*
 * Abstract binding base holding a divider, an icon image and two StretchTextView fields for a
 * title and a subtitle, all set once by the constructor. No observable fields are registered and
 * setVariable rejects every variable id, so the binding only exposes its views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchTextBaseBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatImageView iconImage;

  public final StretchTextView titleText;

  public final StretchTextView subtitleText;

  public StretchTextBaseBinding(Object _bindingComponent, View _root, View divider,
      AppCompatImageView iconImage, StretchTextView titleText, StretchTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
