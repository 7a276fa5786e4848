package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Expression-free subclass of BaseChildrenBinding; six child ids map into the views array.
 */
public final class ImageRowBinding extends BaseChildrenBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Only bit 1 is used, meaning a pass has been requested.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131363332, 1);
      sparseIds.put(2131362189, 2);
      sparseIds.put(2131363331, 3);
      sparseIds.put(2131364137, 4);
      sparseIds.put(2131362423, 5);
      sparseIds.put(2131363100, 6);
   }

   @Override
   public final void executeBindings() {
      // No bound expressions, so a pass just clears the flags.
      synchronized (this) {
         this.pendingFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Requests a pass; h() stays true until d() runs.
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   /**
    * Arguments are forwarded unchanged in the base constructor's order.
    */
   public ImageRowBinding(Object component, View root, AppCompatImageView imageStart, AppCompatImageView imageEnd, View divider,
         AppCompatTextView label, ConstraintLayout container, AppCompatImageView imageExtra) {
      super(component, root, imageStart, imageEnd, divider, label, container, imageExtra);
   }
}
