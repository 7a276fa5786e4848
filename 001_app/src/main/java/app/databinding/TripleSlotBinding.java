package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding made of three included layouts rather than plain views.
 */
public abstract class TripleSlotBinding extends ViewDataBinding {
  public static final int NONE;

  public final PhotoEditorBinding3 titleBar;

  public final PagerTabsBindingBase content;

  public final CardBaseBinding buttonBar;

  static {
    NONE = 0;
  }

  public TripleSlotBinding(Object bindingComponent, View root, PhotoEditorBinding3 titleBar, PagerTabsBindingBase content, CardBaseBinding buttonBar) {
    // Passes 3 as the observable-field count, matching the three child bindings held here.
    super(bindingComponent, root, 3);
    this.titleBar = titleBar;
    this.content = content;
    this.buttonBar = buttonBar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
