/*
 * Abstract binding base holding two text views and three plain views as public final fields. The
 * constructor takes the subtitle before the title and the highlight before the footer, assigning
 * each to its own field, so callers must pass views in that order. Zero observable fields are
 * registered and no variables are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBaseBinding extends ViewDataBinding {
  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final View dividerView;

  public final View footerView;

  public final View highlightView;

  public TextViewsBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView subtitleText, AppCompatTextView titleText, View dividerView,
      View highlightView, View footerView) {
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.highlightView = highlightView;
    this.footerView = footerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
