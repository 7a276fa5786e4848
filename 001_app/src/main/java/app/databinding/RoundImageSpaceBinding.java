/*
 * Concrete binding that maps a nine-slot array from the inflated root and hands four of the slots
 * to its CoinsVideoBaseBinding base as cover image, badge, divider and label. The private
 * constructor then clears the ConstraintLayout root's tag, sets this binding as the root tag and
 * calls invalidateAll. Only one dirty flag exists, and executeBindings clears it because no
 * expression is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class RoundImageSpaceBinding extends CoinsVideoBaseBinding {
  /**
   * Eight id entries fill slots 1 to 8, and slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363344, 1);
    sViewsWithIds.put(2131362754, 2);
    sViewsWithIds.put(2131363341, 3);
    sViewsWithIds.put(2131363343, 4);
    sViewsWithIds.put(2131363342, 5);
    sViewsWithIds.put(2131363350, 6);
    sViewsWithIds.put(2131363346, 7);
    sViewsWithIds.put(2131363347, 8);
  }

  public RoundImageSpaceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private RoundImageSpaceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes the badge view and slot 1 the divider, following the base constructor's
    // parameter order rather than slot order.
    super(bindingComponent, root, (RoundCornerImageView) bindings[2], (View) bindings[3], (View) bindings[1], (AppCompatTextView) bindings[8]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }
}
