package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout and title are passed in by the caller. There are no observed fields and no includes.
 */
public final class ConstraintTextItemBinding extends ConstraintTextBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at 0 because the constructor never calls j.
    */
   public long dirtyFlags;

   static {
      // Not read by this class. Indices 1 through 6 describe mapped views in the layout.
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

   /**
    * Sets bit 1, so h returns true until the next d.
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
