/*
 * Groups three child bindings as final fields set once in the constructor. The 3 passed to
 * ViewDataBinding reserves three observable local-field slots, while setVariable accepts no
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripleSlotBinding extends ViewDataBinding {
  public static final int NONE;

  public final PhotoEditorBinding3 diyEditContainer;

  public final PagerTabsBindingBase diyElementContainer;

  public final CardBaseBinding zalbeTecTitleBar;

  static {
    NONE = 0;
  }

  public TripleSlotBinding(Object bindingComponent, View root, PhotoEditorBinding3 diyEditContainer, PagerTabsBindingBase diyElementContainer, CardBaseBinding zalbeTecTitleBar) {
    super(bindingComponent, root, 3);
    this.diyEditContainer = diyEditContainer;
    this.diyElementContainer = diyElementContainer;
    this.zalbeTecTitleBar = zalbeTecTitleBar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
