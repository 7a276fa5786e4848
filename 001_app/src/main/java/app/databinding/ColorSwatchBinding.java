package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binds the color swatch layout: 16 mapped ids and no variables, so rebinding only resets the
 * flag.
 */
public final class ColorSwatchBinding extends CardOverlayBinding {
   /**
    * The ids keep fixed slots from 1 to 16; the root is slot 0.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131362322, 1);
      sViewsWithIds.put(2131362758, 2);
      sViewsWithIds.put(2131362752, 3);
      sViewsWithIds.put(2131363813, 4);
      sViewsWithIds.put(2131362747, 5);
      sViewsWithIds.put(2131363811, 6);
      sViewsWithIds.put(2131362753, 7);
      sViewsWithIds.put(2131363814, 8);
      sViewsWithIds.put(2131362749, 9);
      sViewsWithIds.put(2131363812, 10);
      sViewsWithIds.put(2131362757, 11);
      sViewsWithIds.put(2131363815, 12);
      sViewsWithIds.put(2131362325, 13);
      sViewsWithIds.put(2131362329, 14);
      sViewsWithIds.put(2131362326, 15);
      sViewsWithIds.put(2131362327, 16);
   }
   
   // fields
   public long mDirtyFlags;
   /**
    * The arguments go straight to CardOverlayBinding, keeping its order with labelView second.
    */
   public ColorSwatchBinding(Object bindingComponent, View root, View badgeFrame, AppCompatTextView labelView, View badgeView, View buttonView, View dividerView, View iconView, View overlayView, View pickerView) {
      super(bindingComponent, root, badgeFrame, labelView, badgeView, buttonView, dividerView, iconView, overlayView, pickerView);
   }
   @Override
   public final void executeBindings() {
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
          // A value of 1 is enough for hasPendingBindings to return true until executeBindings
          // clears it.
          mDirtyFlags = 1;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
   }
}
