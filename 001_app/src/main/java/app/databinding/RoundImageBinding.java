/*
 * Binds a layout with a rounded image and texts on top of RoundAvatarBinding, with no data
 * expressions. create maps the tree into seven slots, passes the rounded image and one text to the
 * constructor, tags the root and calls invalidateAll. invalidateAll sets pendingFlags and
 * schedules a pass. executeBindings then only clears the flags.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class RoundImageBinding extends RoundAvatarBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Nonzero while a pass is pending. It is read and reset only inside this object's lock.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131362754, 1);
      sparseIds.put(2131363343, 2);
      sparseIds.put(2131363342, 3);
      sparseIds.put(2131363350, 4);
      sparseIds.put(2131363346, 5);
      sparseIds.put(2131363347, 6);
   }

   @Override
   public final void executeBindings() {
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
         this.pendingFlags = 1L;
      }

      // The flag is set inside the lock, but requestRebind runs outside it, so scheduling never
      // holds the lock.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   public RoundImageBinding(Object component, View root, RoundCornerImageView image, AppCompatTextView text) {
      super(component, root, image, text);
   }

    /**
     * Builds the binding for layout default_guidance_profile over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static RoundImageBinding create(DataBindingComponent component, View view) {
          // Slot 0 is the root found by its layout tag, and slots 1 to 6 come from the ids in
          // sparseIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, RoundImageBinding.sparseIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          // The constructor takes the rounded image from slot 1 and the text from slot 6.
          RoundImageBinding binding = new RoundImageBinding(component, view, roundImage1, text6);
          // The invalidateAll call below sets this to 1, so a pass is pending once create returns.
          binding.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
