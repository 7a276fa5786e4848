/*
 * Binds a layout of fourteen id-mapped views with no included layouts and passes thirteen of them
 * to ProgressBinding2. The public constructor maps a fifteen-slot array, and the private one casts
 * each slot into the superclass's constructor order. It then stores the binding on the root and
 * invalidates it. dirtyFlags goes to 1 after invalidateAll and back to 0 after executeBindings,
 * which binds no view data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class ProgressScrollBinding extends ProgressBinding2 {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(2_131_362_943, 1);
    viewIdMap.put(2_131_362_944, 2);
    viewIdMap.put(2_131_363_968, 3);
    viewIdMap.put(2_131_363_743, 4);
    viewIdMap.put(2_131_363_877, 5);
    viewIdMap.put(2_131_362_115, 6);
    viewIdMap.put(2_131_363_685, 7);
    viewIdMap.put(2_131_363_978, 8);
    viewIdMap.put(2_131_364_118, 9);
    viewIdMap.put(2_131_363_609, 10);
    viewIdMap.put(2_131_363_338, 11);
    viewIdMap.put(2_131_363_385, 12);
    viewIdMap.put(2_131_363_563, 13);
    viewIdMap.put(2_131_362_653, 14);
  }

  public ProgressScrollBinding(DataBindingComponent bindingComponent, View root) {
    // With null for the included layouts, mapBindings looks only for the root and the fourteen ids
    // listed in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
  }

  private ProgressScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 goes first and slot 8 last; the order follows the superclass parameters, not the slot
    // numbers.
    super(bindingComponent, root, (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[1], (View) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (TextView) bindings[13], (AppCompatTextView) bindings[10], (CustomProgressView) bindings[7], (TextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8]);
    // mapped view that is not kept as a field
    ScrollView scrollView = (ScrollView) bindings[9];
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    this.setRootTag(root);
    // Field initializers run after super returns, so the -1 they set is replaced with 1 here and a
    // rebind is requested.
    this.invalidateAll();
  }

  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
