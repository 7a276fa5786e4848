package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Avatar card binding with 14 mapped ids, of which only the layout and one child view reach the
 * base.
 */
public final class AvatarCardBinding2 extends TwoViewBindingBase {
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      // Slot numbers from 1 to 14 fix where each view lands in the bindings array.
      sViewsWithIds.put(2131362560, 1);
      sViewsWithIds.put(2131363302, 2);
      sViewsWithIds.put(2131364158, 3);
      sViewsWithIds.put(2131363142, 4);
      sViewsWithIds.put(2131362080, 5);
      sViewsWithIds.put(2131362650, 6);
      sViewsWithIds.put(2131363050, 7);
      sViewsWithIds.put(2131364039, 8);
      sViewsWithIds.put(2131363402, 9);
      sViewsWithIds.put(2131363085, 10);
      sViewsWithIds.put(2131362980, 11);
      sViewsWithIds.put(2131363968, 12);
      sViewsWithIds.put(2131363743, 13);
      sViewsWithIds.put(2131362740, 14);
   }
   
   // fields
   public long mDirtyFlags;
   
   /**
    * The constructor does no mapping itself; the views arrive already resolved.
    */
   public AvatarCardBinding2(Object bindingComponent, View root, ConstraintLayout layout, View childView) {
      super(bindingComponent, root, layout, childView);
   }
   @Override
   public final void executeBindings() {
      // Clearing the flag is all executeBindings does; no view is changed.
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
          // Setting the flag to 1 makes hasPendingBindings true until the next executeBindings
          // call.
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
   }
}
