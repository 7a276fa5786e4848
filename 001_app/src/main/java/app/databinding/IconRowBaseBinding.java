/*
 * Abstract holder for a row with start and end icons, a label and a subtitle. Concrete bindings
 * pass the views in, and it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
  public final AppCompatImageView endIcon;

  public final AppCompatTextView labelView;


  public final AppCompatImageView startIcon;

  public final AppCompatTextView subtitleView;

  public IconRowBaseBinding(View view,AppCompatImageView startIcon,AppCompatImageView endIcon,AppCompatTextView labelView,AppCompatTextView subtitleView,Object object) {
    super(object, view, 0);
    this.labelView = labelView;
    this.startIcon = startIcon;
    this.subtitleView = subtitleView;
    this.endIcon = endIcon;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
