package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Same pattern as the other expression-free bindings: flags only track whether a pass is pending.
 */
public final class TwoTextBinding2 extends DividerBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   public long pendingFlags;

   static {
      sparseIds.put(2131363601, 1);
      sparseIds.put(2131362160, 2);
      sparseIds.put(2131361996, 3);
      sparseIds.put(2131363608, 4);
      sparseIds.put(2131363603, 5);
      sparseIds.put(2131363604, 6);
   }

   @Override
   public final void executeBindings() {
      // Clearing under the lock keeps h() consistent with a concurrent j().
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
         // Sets the sole flag bit so h() reports pending work until d() runs.
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   public TwoTextBinding2(Object component, View root, View childView, AppCompatTextView text) {
      super(component, root, childView, text);
   }
}
