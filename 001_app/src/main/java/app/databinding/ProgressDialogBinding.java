/*
 * Concrete binding for a progress-style layout. The public constructor maps 14 slots, passes four
 * views to ProgressPanelBaseBinding and checks the types of the guideline and other slots. create
 * only delegates to that constructor, and with no bound expressions the dirty flag just records
 * whether a requested rebind has run.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public final class ProgressDialogBinding extends ProgressPanelBaseBinding {
   /**
    * Thirteen ids map to slots 1 to 13; slot 0 is the root, hence 14 slots.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131362520, 1);
      sViewsWithIds.put(2131362475, 2);
      sViewsWithIds.put(2131362476, 3);
      sViewsWithIds.put(2131362474, 4);
      sViewsWithIds.put(2131362515, 5);
      sViewsWithIds.put(2131362514, 6);
      sViewsWithIds.put(2131362513, 7);
      sViewsWithIds.put(2131362868, 8);
      sViewsWithIds.put(2131363045, 9);
      sViewsWithIds.put(2131362645, 10);
      sViewsWithIds.put(2131363696, 11);
      sViewsWithIds.put(2131362779, 12);
      sViewsWithIds.put(2131363388, 13);
   }
   
   // fields
   public long mDirtyFlags;
   
   public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
      // The array is built before any constructor body runs, so the private constructor can cast
      // from it in its super call.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
   }
   private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base receives four views: slot 10 as an image, slot 12 as the progress view, slot 13
      // as a plain view and slot 11 as the text.
      super(bindingComponent, root
          , (AppCompatImageView) bindings[10]
          , (CustomProgressView) bindings[12]
          , (View) bindings[13]
          , (AppCompatTextView) bindings[11]);
      // -1 is replaced by 1 when invalidateAll runs at the end of this constructor.
      this.mDirtyFlags = -1;
      // views the base binding does not keep are still type-checked
      Guideline guideline4 = (Guideline) bindings[4];
      Guideline guideline2 = (Guideline) bindings[2];
      Guideline guideline3 = (Guideline) bindings[3];
      Guideline guideline7 = (Guideline) bindings[7];
      Guideline guideline6 = (Guideline) bindings[6];
      Guideline guideline5 = (Guideline) bindings[5];
      Guideline guideline1 = (Guideline) bindings[1];
      AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
      ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      // The root's layout tag was cleared just above (the cast requires a ConstraintLayout); from
      // here the root carries this binding.
      setRootTag(root);
      invalidateAll();
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // No bound expressions, so executing only clears the flag.
            mDirtyFlags = 0;
      }
   }
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
   }
   @Override
   public final void invalidateAll() {
      synchronized(this) {
          // Nonzero marks a rebind pending; requestRebind then schedules executeBindings.
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // No observed fields, so no change ever leads to a rebind.
      return false;
   }

    /**
     * Builds the binding for layout layout_get_coins_rectangle_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProgressDialogBinding create(DataBindingComponent component, View view) {
                    // Unlike the other create methods here, this one leaves slot mapping, flag
                    // setup and the first invalidation to the constructor.
                    ProgressDialogBinding result = new ProgressDialogBinding(component, view);
        return result;
    }
}
