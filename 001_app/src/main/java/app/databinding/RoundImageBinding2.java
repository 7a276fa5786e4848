package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

/**
 * Views are passed in by the caller, and the constructor never calls j. dirtyFlags starts at 0
 * until j runs.
 */
public final class RoundImageBinding2 extends RoundRowBinding {
  /**
   * Not read by this class's own code. Indices 1 through 8 describe the layout's mapped views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIdMap.put(2_131_363_344, 1);
    viewIdMap.put(2_131_362_754, 2);
    viewIdMap.put(2_131_363_341, 3);
    viewIdMap.put(2_131_363_343, 4);
    viewIdMap.put(2_131_363_342, 5);
    viewIdMap.put(2_131_363_350, 6);
    viewIdMap.put(2_131_363_346, 7);
    viewIdMap.put(2_131_363_347, 8);
  }

  /**
   * The parameter order must match the RoundRowBinding constructor.
   */
  public RoundImageBinding2(Object bindingComponent, View root, RoundCornerImageView imageView, View viewOne, View viewColor, AppCompatTextView text) {
    super(bindingComponent, root, imageView, viewOne, viewColor, text);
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

  /**
   * Sets the single bit 1 so that h reports dirty.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  /**
   * Always false, because no local field is observed.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
