/*
 * Concrete binding for the rewarded-task item layout. It maps the inflated view tree into a
 * ten-slot array and hands the typed views to the abstract parent. Its binding pass only clears
 * the dirty state. The constructor calls invalidateAll, which sets one dirty bit and requests a
 * rebind. executeBindings later resets the flags to zero, so hasPendingBindings reports false
 * until the next invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class AdapterRewardedTaskItemInDialogStyle2BindingImpl extends AdapterRewardedTaskItemInDialogStyle2Binding {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slot 0, the root
   * ConstraintLayout, is not listed here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362058, 1);
    VIEW_IDS.put(2131363718, 2);
    VIEW_IDS.put(2131363968, 3);
    VIEW_IDS.put(2131362462, 4);
    VIEW_IDS.put(2131363599, 5);
    VIEW_IDS.put(2131363595, 6);
    VIEW_IDS.put(2131363600, 7);
    VIEW_IDS.put(2131363606, 8);
    VIEW_IDS.put(2131363499, 9);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until its first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public AdapterRewardedTaskItemInDialogStyle2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus the nine ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  private AdapterRewardedTaskItemInDialogStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes in as divider and slot 9 as spacer. The order of these casts must match the
    // parent constructor's parameters, or views land in the wrong fields or the casts fail.
    super(bindingComponent, root, (View) bindings[1], (View) bindings[9], (StretchTextView) bindings[6],
        (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[7], (StretchTextView) bindings[8],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    View backgroundView = (View) bindings[1];
    Guideline guideline = (Guideline) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links the root view to this binding so the binding can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit is enough because the layout has no variables to recompute. The bit only keeps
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
