/*
 * Holds six nested bindings for included sub-layouts plus one guideline, giving callers typed
 * access to each included part. Unlike the other bindings here, it passes 6 to the base class,
 * which reserves one local observable-field slot per included binding. A change reported in one of
 * those slots reaches the subclass's onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MainGuidanceBinding extends ViewDataBinding {
  public static final int NONE;

  public final CardOverlayBinding coinInitInclude;

  public final AnimatedItemBinding editShareTabInclude;

  public final BaseSelectionItemBinding exploreTabInclude;

  public final Guideline guidanceLayout;

  public final SingleTextBinding2 missionTabInclude;

  public final AvatarItemBindingBase profileTabInclude;

  public final TextActionBindingBase voteTabInclude;

  static {
    NONE = 0;
  }

  /**
   * The included bindings arrive in this positional order, which differs from the field order; the
   * subclass's create must cast each slot to the type expected at that position.
   */
  public MainGuidanceBinding(Object _bindingComponent, View _root,
      CardOverlayBinding coinInitInclude, SingleTextBinding2 missionTabInclude,
      AvatarItemBindingBase profileTabInclude, Guideline guidanceLayout,
      AnimatedItemBinding editShareTabInclude, BaseSelectionItemBinding exploreTabInclude,
      TextActionBindingBase voteTabInclude) {
    super(_bindingComponent, _root, 6);
    this.coinInitInclude = coinInitInclude;
    this.editShareTabInclude = editShareTabInclude;
    this.exploreTabInclude = exploreTabInclude;
    this.guidanceLayout = guidanceLayout;
    this.missionTabInclude = missionTabInclude;
    this.profileTabInclude = profileTabInclude;
    this.voteTabInclude = voteTabInclude;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any variable id, since the layout declares none.
    return false;
  }
}
