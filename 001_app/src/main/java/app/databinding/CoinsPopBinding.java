package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with a toolbar and two slots; dirty bits 0x1, 0x2 and 0x4 track local fields 0 to 2, and
 * 0x8 forces a full rebind.
 */
public final class CoinsPopBinding extends ThreeSlotBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags;

  static {
    // Four binding slots: the root at index 0 and three included layouts at indexes 1 to 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"adapter_coins_video_pop_item", "adapter_coins_diamond_pop_item", "adapter_coins_diamond_pop_item"},
        new int[] {1, 2, 3},
        new int[] {2131558505, 2131558503, 2131558503});
  }

  public CoinsPopBinding(Object bindingComponent, View root, ToolbarView2 toolbar,
      SlotView firstSlot, SlotView secondSlot) {
    super(bindingComponent, root, toolbar, firstSlot, secondSlot);
  }

  /**
   * Clears this binding's flags before running the children, so a change raised during their
   * execution is kept for the next pass.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    toolbar.executePendingBindings();
    firstSlot.executePendingBindings();
    secondSlot.executePendingBindings();
  }

  /**
   * Pending if this binding or any child has pending changes; the check stops at the first dirty
   * one.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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

  /**
   * 8 sets only the full-rebind bit; the children are invalidated as well, then a rebind is
   * requested.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8;
    }
    toolbar.invalidateAll();
    firstSlot.invalidateAll();
    secondSlot.invalidateAll();
    requestRebind();
  }

  /**
   * Only field id 0 (a whole-object change) marks a local field dirty; any other id or local field
   * is ignored.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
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
}
