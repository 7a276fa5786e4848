/*
 * Builds the binding for the game_style_guidance_vote layout. create maps the view tree into a
 * 12-slot array, passes five of those views to ToolbarBinding and tags the root with this binding.
 * There are no expressions, so dirtyFlags only records that a pass is pending. create sets it to
 * -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ToolbarSettingsBinding extends ToolbarBinding {
  /**
   * Maps view ids to slots 1 to 11. Slot 0 is the root ConstraintLayout, which create casts at the
   * end.
   */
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
  
  public ToolbarSettingsBinding(View root, View leftDivider, View rightDivider, View topBar, View bottomBar, AppCompatTextView titleText, Object bindingComponent) {
    super(root, leftDivider, rightDivider, topBar, bottomBar, titleText, bindingComponent);
  }
  
  @Override
  public final void executeBindings() {
    // Only the flag is cleared, because this layout has no expressions to evaluate.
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

    /**
     * Builds the binding for layout game_style_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ToolbarSettingsBinding create(DataBindingComponent bindingComponent, View view) {
                    // 12 slots is the root plus the 11 entries in viewIndexes. No included layouts
                    // are passed.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, ToolbarSettingsBinding.viewIndexes);
                    // These casts check each view's class, so if the layout changes one, create
                    // fails with a ClassCastException.
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    Guideline guideline1 = (Guideline) bindings[1];
                    View view2 = (View) bindings[2];
                    View view5 = (View) bindings[5];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image6 = (AppCompatImageView) bindings[6];
                    View view4 = (View) bindings[4];
                    AppCompatImageView image7 = (AppCompatImageView) bindings[7];
                    AppCompatTextView text10 = (AppCompatTextView) bindings[10];
                    AppCompatTextView text11 = (AppCompatTextView) bindings[11];
                    AppCompatTextView text9 = (AppCompatTextView) bindings[9];
                    // Slots 2, 5, 3 and 4 become leftDivider, rightDivider, topBar and bottomBar,
                    // and slot 11 becomes the title. The root comes first and the component last,
                    // as ToolbarBinding expects.
                    ToolbarSettingsBinding binding = new ToolbarSettingsBinding(view, view2, view5, view3, view4, text11,
                            bindingComponent);
                    // The flag is set to -1 so hasPendingBindings reports true until invalidateAll
                    // sets 1 and the first pass clears it.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The root is tagged before the first pass is scheduled, so the binding is
                    // reachable from its view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
