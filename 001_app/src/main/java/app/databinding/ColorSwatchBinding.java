/*
 * Concrete CardOverlayBinding built by create from an already inflated root. mapBindings walks the
 * view tree and fills a 17-slot array, using sViewsWithIds to place views by id, and create hands
 * eight of those slots to the base fields. No expressions are bound, so the dirty-flag methods
 * only record that a rebind was requested and clear the record when executeBindings runs.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ColorSwatchBinding extends CardOverlayBinding {
   /**
    * Maps each view id to its slot in the array mapBindings fills. Here slots 1 to 16 are used and
    * slot 0 is the root, which is why create asks for 17 slots. A new entry needs the next free
    * slot and a larger count.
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
   public ColorSwatchBinding(Object bindingComponent, View root, View badgeFrame, AppCompatTextView labelView, View badgeView, View buttonView, View dividerView, View iconView, View overlayView, View pickerView) {
      super(bindingComponent, root, badgeFrame, labelView, badgeView, buttonView, dividerView, iconView, overlayView, pickerView);
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // There are no expressions to evaluate, so executing a rebind only clears the pending
            // flag.
            mDirtyFlags = 0;
      }
   }
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
          // True from construction until the first executeBindings clears the flag.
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
      // No observed fields exist, so no change notification ever leads to a rebind.
      return false;
   }

    /**
     * Builds the binding for layout tab_guidance_edit_share over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ColorSwatchBinding create(DataBindingComponent component, View view) {
                    // 17 equals the highest slot in sViewsWithIds plus one for the root in slot 0.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(component, view, 17, null, ColorSwatchBinding.sViewsWithIds);
                    View view1 = (View) mapBindings17[1];
                    AppCompatImageView imageView13 = (AppCompatImageView) mapBindings17[13];
                    AppCompatTextView textView15 = (AppCompatTextView) mapBindings17[15];
                    AppCompatTextView textView16 = (AppCompatTextView) mapBindings17[16];
                    StretchTextView stretchText14 = (StretchTextView) mapBindings17[14];
                    View view5 = (View) mapBindings17[5];
                    View view9 = (View) mapBindings17[9];
                    View view3 = (View) mapBindings17[3];
                    View view7 = (View) mapBindings17[7];
                    View view11 = (View) mapBindings17[11];
                    View view2 = (View) mapBindings17[2];
                    AppCompatTextView textView6 = (AppCompatTextView) mapBindings17[6];
                    AppCompatTextView textView10 = (AppCompatTextView) mapBindings17[10];
                    AppCompatTextView textView4 = (AppCompatTextView) mapBindings17[4];
                    AppCompatTextView textView8 = (AppCompatTextView) mapBindings17[8];
                    AppCompatTextView textView12 = (AppCompatTextView) mapBindings17[12];
                    // Slots reach the base in its parameter order: slot 1 badgeFrame, slot 16
                    // labelView, slot 5 badgeView, slot 9 buttonView, slot 3 dividerView, slot 7
                    // iconView, slot 11 overlayView, slot 2 pickerView.
                    ColorSwatchBinding swatch = new ColorSwatchBinding(component, view, view1, textView16, view5, view9,
                            view3, view7, view11, view2);
                    // -1 sets every bit, and invalidateAll replaces it with 1 two steps later.
                    swatch.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings17[0]).setTag(null);
                    // The root's layout tag, already read by mapBindings, is cleared just above
                    // (the cast requires the root to be a ConstraintLayout), and the root then
                    // carries this binding so it can be found from the view.
                    swatch.setRootTag(view);
                    swatch.invalidateAll();
        return swatch;
    }
}
