/*
 * Concrete binding for a profile header layout. The public constructor maps 22 slots, and the
 * private one passes eighteen of them to MainPanelBaseBinding in the base's parameter order, then
 * fills one more base field afterward. No expressions are bound, so the dirty flag only records
 * whether a requested rebind has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileHeaderBinding extends MainPanelBaseBinding {
   /**
    * Slots 1 to 21 come from this table and slot 0 is the root, so 22 slots are requested.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131363656, 1);
      sViewsWithIds.put(2131362631, 2);
      sViewsWithIds.put(2131363968, 3);
      sViewsWithIds.put(2131363759, 4);
      sViewsWithIds.put(2131362292, 5);
      sViewsWithIds.put(2131362989, 6);
      sViewsWithIds.put(2131363052, 7);
      sViewsWithIds.put(2131362619, 8);
      sViewsWithIds.put(2131362621, 9);
      sViewsWithIds.put(2131362857, 10);
      sViewsWithIds.put(2131363038, 11);
      sViewsWithIds.put(2131362808, 12);
      sViewsWithIds.put(2131361965, 13);
      sViewsWithIds.put(2131363098, 14);
      sViewsWithIds.put(2131363100, 15);
      sViewsWithIds.put(2131363095, 16);
      sViewsWithIds.put(2131362995, 17);
      sViewsWithIds.put(2131362786, 18);
      sViewsWithIds.put(2131363696, 19);
      sViewsWithIds.put(2131362838, 20);
      sViewsWithIds.put(2131361916, 21);
   }
   
   // fields
   public long mDirtyFlags;
   
   public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
      // The array is built inside the this(...) call, before any constructor body runs, so the
      // private constructor can cast views from it in its super call.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
   }
   private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base's order, not slot order: the first is slot 21 as a FrameLayout
      // and the last is slot 4 as a text view. A slot holding another view type throws
      // ClassCastException here.
      super(bindingComponent, root
          , (FrameLayout) bindings[21]
          , (LottieAnimationView) bindings[13]
          , (View) bindings[5]
          , (AppCompatImageView) bindings[8]
          , (AppCompatImageView) bindings[9]
          , (AppCompatImageView) bindings[2]
          , (AppCompatImageView) bindings[18]
          , (AppCompatImageView) bindings[12]
          , (AppCompatImageView) bindings[20]
          , (AppCompatImageView) bindings[10]
          , (ConstraintLayout) bindings[17]
          , (FrameLayout) bindings[11]
          , (FrameLayout) bindings[7]
          , (AppCompatImageView) bindings[16]
          , (ConstraintLayout) bindings[14]
          , (AppCompatImageView) bindings[15]
          , (AppCompatTextView) bindings[19]
          , (AppCompatTextView) bindings[4]);
      // -1 is overwritten with 1 by invalidateAll at the end of this constructor.
      this.mDirtyFlags = -1;
      // layoutBtn is a base field that the super call does not receive, so slot 1 is assigned to
      // it here.
      this.layoutBtn = (ConstraintLayout) bindings[1];
      // views the base binding does not keep are still type-checked
      CardView cardView6 = (CardView) bindings[6];
      ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
      AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
      ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
      // The root carries this binding from now on, so the binding can be looked up from the view.
      setRootTag(root);
      invalidateAll();
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // No expressions are bound, so executing only clears the pending flag.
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
          // Any nonzero value marks a rebind pending; requestRebind schedules executeBindings.
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // No observed fields, so changes never trigger a rebind.
      return false;
   }
}
