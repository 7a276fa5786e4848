/*
 * Abstract binding that holds one MultiColorView and declares no layout variables: it reserves no
 * observable slots and setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.MultiColorView;

public abstract class MultiColorBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final MultiColorView colorView;

  static {
    DEFAULT_VALUE = 0;
  }

  public MultiColorBinding(Object _bindingComponent, View _root,
        MultiColorView colorView) {
    super(_bindingComponent, _root, 0);
    this.colorView = colorView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
