/*
 * Binds a dialog layout that has no variables. The public constructor maps twelve slots by id and
 * hands eight plain views and a Guideline to GuidelineBinding. The only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentNoAdsDialogBinding extends GuidelineBinding {
   /**
    * Id-to-slot table for mapBindings, covering slots 1 to 11; slot 0 is the root.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * The initializer runs after the super call but before the rest of the constructor body, so the
    * flag is -1 until invalidateAll lowers it to 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(2_131_362_467, 1);
      viewIdMap.put(2_131_363_667, 2);
      viewIdMap.put(2_131_362_463, 3);
      viewIdMap.put(2_131_363_447, 4);
      viewIdMap.put(2_131_363_448, 5);
      viewIdMap.put(2_131_363_449, 6);
      viewIdMap.put(2_131_363_450, 7);
      viewIdMap.put(2_131_363_451, 8);
      viewIdMap.put(2_131_363_452, 9);
      viewIdMap.put(2_131_363_453, 10);
      viewIdMap.put(2_131_363_454, 11);
   }

   public FragmentNoAdsDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
   }

   /**
    * Slots 4 to 11 go to the base in order, followed by slot 2 as the Guideline.
    */
   private FragmentNoAdsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (Guideline) bindings[2]);
      // mapped views that are not kept as fields
      LottieAnimationView animationView = (LottieAnimationView) bindings[3];
      Space space = (Space) bindings[1];
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Nothing is bound, so a pass only clears the flag.
    */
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
}
