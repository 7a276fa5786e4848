/*
 * Binds a layout whose root holds six id-mapped views, and keeps slot 1 as the layout and slot 6
 * as the title text through ConstraintTextBindingBase. create maps a seven-slot array, builds the
 * binding and ends with invalidateAll. After that, dirtyFlags holds 1 until executeBindings resets
 * it to 0, and hasPendingBindings only reports whether it is nonzero.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextItemBinding extends ConstraintTextBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The six ids fill slots 1 to 6, and slot 0 is always the root, which is why create asks for
      // 7 slots.
      viewIdMap.put(2_131_362_160, 1);
      viewIdMap.put(2_131_363_295, 2);
      viewIdMap.put(2_131_364_151, 3);
      viewIdMap.put(2_131_364_167, 4);
      viewIdMap.put(2_131_364_162, 5);
      viewIdMap.put(2_131_364_163, 6);
   }

   public ConstraintTextItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleText) {
      super(bindingComponent, root, rootLayout, titleText);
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

    /**
     * Builds the binding for layout default_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ConstraintTextItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ConstraintTextItemBinding.viewIdMap);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          // Slot 1 becomes rootLayout and slot 6 becomes titleText; the views cast from slots 2 to
          // 5 are not passed to the binding.
          ConstraintTextItemBinding binding = new ConstraintTextItemBinding(component, view, layout1, text6);
          // Starts fully dirty; the invalidateAll call below narrows the flags to 1 and requests
          // the rebind.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root's tag has just been cleared, and setRootTag now records this binding on the
          // root view, so later lookups from that view find it.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
