package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout with no bound expressions: pendingFlags only records that a first pass was requested.
 */
public final class CardRowBinding extends CardHeaderBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long pendingFlags;

   static {
      sparseIds.put(2131362913, 1);
      sparseIds.put(2131363968, 2);
      sparseIds.put(2131363743, 3);
      sparseIds.put(2131363696, 4);
      sparseIds.put(2131362080, 5);
   }

   @Override
   public final void executeBindings() {
      // Nothing to write to the views, so a pass just clears the flags.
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
         // Bit 1 is the only flag this binding uses; p() then schedules the pass.
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   public CardRowBinding(Object component, View root, AppCompatImageView image, ConstraintLayout layout, AppCompatTextView firstText,
         AppCompatTextView secondText, AppCompatTextView thirdText) {
      super(component, root, image, layout, firstText, secondText, thirdText);
   }
}
