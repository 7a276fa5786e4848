package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Toolbar binding for settings; ids map to slots 1 to 11 with no variables.
 */
public final class ToolbarSettingsBinding extends ToolbarBinding {
  public static final SparseIntArray viewIndexes;
  
  public long dirtyFlags;
  
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131362080, 1);
    viewIndexes.put(2131362557, 2);
    viewIndexes.put(2131363299, 3);
    viewIndexes.put(2131364156, 4);
    viewIndexes.put(2131363140, 5);
    viewIndexes.put(2131363304, 6);
    viewIndexes.put(2131364159, 7);
    viewIndexes.put(2131361996, 8);
    viewIndexes.put(2131364167, 9);
    viewIndexes.put(2131364162, 10);
    viewIndexes.put(2131364163, 11);
  }
  
  /**
   * Keeps the base order, root first and binding component last.
   */
  public ToolbarSettingsBinding(View root, View leftDivider, View rightDivider, View topBar, View bottomBar, AppCompatTextView titleText, Object bindingComponent) {
    super(root, leftDivider, rightDivider, topBar, bottomBar, titleText, bindingComponent);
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
