/*
 * Concrete binding created from an inflated root by create. mapBindings fills nine slots using
 * sViewsWithIds, and five of them are passed to DividerRowBaseBinding. The layout binds no
 * expressions, so the dirty flag only tells whether a requested rebind has run yet.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class PlayerControlsBinding extends DividerRowBaseBinding {
   /**
    * Eight ids map to slots 1 to 8; with the root in slot 0, create asks for nine slots.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131363318, 1);
      sViewsWithIds.put(2131363320, 2);
      sViewsWithIds.put(2131363319, 3);
      sViewsWithIds.put(2131363317, 4);
      sViewsWithIds.put(2131363157, 5);
      sViewsWithIds.put(2131363158, 6);
      sViewsWithIds.put(2131363160, 7);
      sViewsWithIds.put(2131363159, 8);
   }
   
   // fields
   public long mDirtyFlags;
   /**
    * Arguments follow the base order, with the root first and the binding component last.
    */
   public PlayerControlsBinding(View root, View firstView, View secondView, View thirdView, View fourthView, AppCompatTextView textView, Object bindingComponent) {
      super(root, firstView, secondView, thirdView, fourthView, textView, bindingComponent);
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
          // Any nonzero value marks a rebind pending; requestRebind then schedules
          // executeBindings.
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // No observed fields, so no change triggers a rebind.
      return false;
   }

    /**
     * Builds the binding for layout function_tab_guidance_mission over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PlayerControlsBinding create(DataBindingComponent bindingComponent, View view) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, PlayerControlsBinding.sViewsWithIds);
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text8 = (AppCompatTextView) bindings[8];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    // Slots reach the base as: slot 4 first view, slot 1 second, slot 3 third,
                    // slot 2 fourth, slot 8 the text view. Slots 5 to 7 are cast above but not
                    // kept.
                    PlayerControlsBinding binding = new PlayerControlsBinding(view, view4, view1, view3, view2, text8, bindingComponent);
                    // -1 sets every bit until invalidateAll replaces it with 1.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The root, which the cast above requires to be a ConstraintLayout, has lost
                    // its layout tag and now carries this binding, so the binding can be found
                    // from the view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
