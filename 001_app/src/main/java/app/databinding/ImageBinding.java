package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Wraps one image view with no observed fields. Dirty state is the single bit 1.
 */
public final class ImageBinding extends ImageBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at 0 because the constructor does not call j.
    */
   public long dirtyFlags;

   static {
      viewIdMap.put(2_131_361_912, 1);
   }

   /**
    * The image view is passed in directly, so the one-entry map is not consulted by this class.
    */
   public ImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
      super(bindingComponent, root, imageView);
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

   /**
    * Always false, because no local field is observed.
    */
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
