/*
 * Abstract binding base for a screen built from several included layouts: four child bindings, one
 * ViewHolderBinding and a plain content view, all stored as public final fields. The constructor
 * reports four observable local fields to ViewDataBinding, which the subclass's onFieldChange
 * numbers 0 to 3. setVariable accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public abstract class PhotoEditBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final SimpleRowBinding coreLayout;

  public final View contentView;

  public final FourLayoutBindingBase titleBarLayout;

  public final StretchItemBinding bottomBarLayout;

  public final ViewHolderBinding loadingLayout;

  public final PhotoEditBinding3 navigationLayout;

  static {
    ZERO = 0;
  }

  public PhotoEditBaseBinding(Object _bindingComponent, View _root,
      SimpleRowBinding coreLayout, ViewHolderBinding loadingLayout,
      FourLayoutBindingBase titleBarLayout, View contentView,
      PhotoEditBinding3 navigationLayout, StretchItemBinding bottomBarLayout) {
    super(_bindingComponent, _root, 4);
    this.coreLayout = coreLayout;
    this.loadingLayout = loadingLayout;
    this.titleBarLayout = titleBarLayout;
    this.contentView = contentView;
    this.navigationLayout = navigationLayout;
    this.bottomBarLayout = bottomBarLayout;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
