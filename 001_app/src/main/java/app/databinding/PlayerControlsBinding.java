package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding with no bound variables: the dirty flag only records that a rebind was requested, and
 * executeBindings has nothing to push to the views.
 */
public final class PlayerControlsBinding extends DividerRowBaseBinding {
   /**
    * Maps each layout id to its slot in the bindings array; slot 0 is the root.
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
   public PlayerControlsBinding(View root, View firstView, View secondView, View thirdView, View fourthView, AppCompatTextView textView, Object bindingComponent) {
      super(root, firstView, secondView, thirdView, fourthView, textView, bindingComponent);
   }
   @Override
   public final void executeBindings() {
      // Clearing under the lock keeps a concurrent invalidateAll from being lost between the check
      // and the reset.
      synchronized(this) {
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
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
   }
}
