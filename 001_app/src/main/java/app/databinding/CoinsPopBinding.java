/*
 * Binding that composes three included child bindings, a bottom panel and two stretch-text items,
 * under a ConstraintLayout root, and forwards every lifecycle step to them. create maps four slots
 * using the include table, wires each non-null child as a contained binding, tags the root and
 * calls invalidateAll. Dirty bits live in mDirtyFlags: bits 0x1, 0x2 and 0x4 record field changes
 * on local fields 0 to 2, and 0x8 marks a full invalidation. executeBindings clears the bits and
 * then runs each child's pending bindings.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class CoinsPopBinding extends ThreeSlotBinding {
  /**
   * Include table for the root in slot 0: the three included layouts sit in slots 1 to 3, and the
   * last two share one layout resource.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Starts at 0 as a Java default, but create overwrites it with -1, and invalidateAll then sets
   * it to 8 before the binding is returned.
   */
  public long mDirtyFlags;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"adapter_coins_video_pop_item", "adapter_coins_diamond_pop_item", "adapter_coins_diamond_pop_item"},
        new int[] {1, 2, 3},
        new int[] {2131558505, 2131558503, 2131558503});
  }

  public CoinsPopBinding(Object bindingComponent, View root, BottomPanelBaseBinding toolbar,
      StretchTextBindingBase firstSlot, StretchTextBindingBase secondSlot) {
    super(bindingComponent, root, toolbar, firstSlot, secondSlot);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(firstSlot);
    executeBindingsOn(secondSlot);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Any child with pending work makes the whole binding pending even when this binding's own
    // bits are clear, and the checks stop at the first true.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (firstSlot.hasPendingBindings()) {
      return true;
    }
    if (secondSlot.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The assignment replaces the bits instead of OR-ing them, so any field-change bits are
      // dropped and 8 alone remains as the full-invalidate bit.
      mDirtyFlags = 8;
    }
    toolbar.invalidateAll();
    firstSlot.invalidateAll();
    secondSlot.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Local fields 0 and 1 go to helper methods and 2 is handled inline, and each reacts only to
    // fieldId 0. For example, localFieldId 1 with fieldId 0 ORs 0x2 into flags of 0 to give 2, and
    // hasPendingBindings then reports true.
    switch (localFieldId) {
      case 0 :
        return onChangeVideoPopItem(fieldId);
      case 1 :
        return onChangeDiamondPopItem(fieldId);
      case 2 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  public final boolean onChangeVideoPopItem(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeDiamondPopItem(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

    /**
     * Builds the binding for layout sticker_share_coins_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static CoinsPopBinding create(DataBindingComponent component, View view) {
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(component, view, 4, CoinsPopBinding.sIncludes, null);
                    BottomPanelBaseBinding bottomPanel1 = (BottomPanelBaseBinding) mapBindings13[1];
                    StretchTextBindingBase stretchText2 = (StretchTextBindingBase) mapBindings13[2];
                    StretchTextBindingBase stretchText3 = (StretchTextBindingBase) mapBindings13[3];
                    CoinsPopBinding coinsPop = new CoinsPopBinding(component, view, bottomPanel1, stretchText2, stretchText3);
                    // Set to -1 so every bit is dirty during wiring; invalidateAll below replaces
                    // it with 8.
                    coinsPop.mDirtyFlags = -1L;
                    ViewDataBinding included0 = bottomPanel1;
                    if (included0 != null) {
                        // A contained child routes its rebind requests through this binding, and
                        // the null checks skip any child that is absent from the mapped slots.
                        coinsPop.setContainedBinding(included0);
                    }
                    ViewDataBinding included1 = stretchText2;
                    if (included1 != null) {
                        coinsPop.setContainedBinding(included1);
                    }
                    ViewDataBinding included2 = stretchText3;
                    if (included2 != null) {
                        coinsPop.setContainedBinding(included2);
                    }
                    ((ConstraintLayout) mapBindings13[0]).setTag(null);
                    coinsPop.setRootTag(view);
                    coinsPop.invalidateAll();
        return coinsPop;
    }
}
