/*
 * Abstract binding that keeps two text views, a title and a subtitle, and declares no layout
 * variables: it reserves zero observable slots and returns false from setVariable for every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNetErrorBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public FragmentNetErrorBinding(Object _bindingComponent, View _root,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
