/*
 * Concrete binding, built on FragmentNetErrorBinding, for a layout with a FrameLayout root and
 * five text or image views. Its constructor maps six slots, passes slot 5 to the parent as the
 * title and slot 4 as the subtitle, then queues one binding pass. That pass only clears the dirty
 * flags, because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameTextBinding extends FragmentNetErrorBinding {
  /**
   * Maps five view ids to slots 1 to 5. Slot 0 is the FrameLayout root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362759, 1);
    VIEW_IDS.put(2131363968, 2);
    VIEW_IDS.put(2131363743, 3);
    VIEW_IDS.put(2131363899, 4);
    VIEW_IDS.put(2131363692, 5);
  }

  public final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slots 5 and 4 reach the parent's fields. The other views cast below are not kept in any
    // field.
    super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
    // Every bound view is cast, including those the base class does not keep
    AppCompatImageView iconView = (AppCompatImageView) bindings[1];
    AppCompatTextView titleText = (AppCompatTextView) bindings[5];
    AppCompatTextView captionText = (AppCompatTextView) bindings[3];
    AppCompatTextView subtitleText = (AppCompatTextView) bindings[4];
    AppCompatTextView headerText = (AppCompatTextView) bindings[2];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because there is nothing to recompute. It only keeps
      // hasPendingBindings true until the pass runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
