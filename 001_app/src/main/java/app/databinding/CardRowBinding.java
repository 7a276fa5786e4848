/*
 * Binds a row with one image, a constraint layout and three texts on top of CardHeaderBinding,
 * with no data expressions. create maps the inflated tree into a six-slot array through sparseIds,
 * passes the views to the constructor and tags the root with the binding. It then calls
 * invalidateAll, which marks pendingFlags and schedules a rebind. executeBindings only clears the
 * flags, so hasPendingBindings turns false after each pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardRowBinding extends CardHeaderBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Nonzero while a rebind is pending. It is read and written only inside this object's lock.
    */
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
      // Nothing is written to views; the pass only resets the flag so hasPendingBindings reports
      // false.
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

      // Called outside the lock; the base class is asked to run a binding pass later instead of
      // running one here.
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

    /**
     * Builds the binding for layout fragment_subscribe_step over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static CardRowBinding create(DataBindingComponent bindingComponent, View view) {
                    // The array is indexed by slot. Slot 0 holds the root, found by its layout
                    // tag, and slots 1 to 5 come from the ids in sparseIds.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, CardRowBinding.sparseIds);
                    Guideline guideline5 = (Guideline) bindings[5];
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    AppCompatTextView text3 = (AppCompatTextView) bindings[3];
                    AppCompatTextView text2 = (AppCompatTextView) bindings[2];
                    // The texts go in slot order 4, 3, 2 to the first, second and third text
                    // parameters.
                    CardRowBinding binding = new CardRowBinding(bindingComponent, view, image1, rootLayout, text4, text3, text2);
                    // The invalidateAll call below overwrites this with 1, so a rebind is pending
                    // when create returns.
                    binding.pendingFlags = -1L;
                    rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
