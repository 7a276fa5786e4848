/*
 * Concrete binding that maps an eleven-slot array from the root and feeds ten of the slots into
 * its ProfileBinding base, in the order that base's constructor sets. Slot 0 is the
 * ConstraintLayout root, whose tag is cleared before setRootTag marks this binding on it.
 * invalidateAll then sets the one dirty bit and requests a rebind. Nothing is bound by expression,
 * so executeBindings only resets the flag and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemDetailBinding extends ProfileBinding {
  /**
   * Ten id entries fill slots 1 to 10, and slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362631, 1);
    sViewsWithIds.put(2131364044, 2);
    sViewsWithIds.put(2131363968, 3);
    sViewsWithIds.put(2131364034, 4);
    sViewsWithIds.put(2131363833, 5);
    sViewsWithIds.put(2131362292, 6);
    sViewsWithIds.put(2131363901, 7);
    sViewsWithIds.put(2131362864, 8);
    sViewsWithIds.put(2131363714, 9);
    sViewsWithIds.put(2131363805, 10);
  }

  public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order, so changing either
    // side requires the other to match.
    super(bindingComponent, root, (View) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (View) bindings[4], (ConstraintLayout) bindings[2]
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
