package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Concrete binding with no variables or observers, so dirty tracking is a single flag.
 */
public final class StretchTextBinding5 extends FourLayoutBindingBase {
  /**
   * Maps layout view ids to slots in the bindings array; slot 0 is the root, so indexes start at
   * 1.
   */
  public static final SparseIntArray viewIndexes;
  
  public long dirtyFlags;
  
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131362013, 1);
    viewIndexes.put(2131362014, 2);
    viewIndexes.put(2131362016, 3);
    viewIndexes.put(2131362020, 4);
    viewIndexes.put(2131362021, 5);
    viewIndexes.put(2131362024, 6);
    viewIndexes.put(2131363623, 7);
    viewIndexes.put(2131363624, 8);
    viewIndexes.put(2131363630, 9);
    viewIndexes.put(2131363544, 10);
    viewIndexes.put(2131363548, 11);
    viewIndexes.put(2131363552, 12);
    viewIndexes.put(2131362399, 13);
    viewIndexes.put(2131362400, 14);
    viewIndexes.put(2131362402, 15);
  }
  
  public StretchTextBinding5(Object bindingComponent, View root, ConstraintLayout layout1, ConstraintLayout layout2, AppCompatImageView imageView, StretchTextView stretchTextView, ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6) {
    super(bindingComponent, root, layout1, layout2, imageView, stretchTextView, layout3, layout4, layout5, layout6);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long l = this.dirtyFlags;
      return (l != 0L);
    } 
  }
  
  /**
   * Marks everything dirty with bit 1 and then asks for a rebind via p().
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
