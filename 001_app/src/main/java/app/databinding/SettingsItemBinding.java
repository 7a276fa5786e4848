/*
 * Concrete ListItemBinding built by create from an inflated root. mapBindings fills seven slots,
 * and create passes the title view and subtitle text to the base. No expressions are bound, so the
 * dirty flag only records whether a requested rebind has run.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SettingsItemBinding extends ListItemBinding {
   /**
    * Six ids map to slots 1 to 6; with the root in slot 0, create asks for seven slots.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131363601, 1);
      sViewsWithIds.put(2131362160, 2);
      sViewsWithIds.put(2131361996, 3);
      sViewsWithIds.put(2131363608, 4);
      sViewsWithIds.put(2131363603, 5);
      sViewsWithIds.put(2131363604, 6);
   }
   
   // fields
   public long mDirtyFlags;
   /**
    * Arguments pass straight to ListItemBinding in its order: component, root, title view,
    * subtitle text.
    */
   public SettingsItemBinding(Object bindingComponent, View root, View titleView, AppCompatTextView subtitleView) {
      super(bindingComponent, root, titleView, subtitleView);
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // Executing only clears the pending flag, since there is nothing to evaluate.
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
          // Nonzero marks a rebind pending; requestRebind schedules executeBindings.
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
     * Builds the binding for layout app_style_guidance_mission over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SettingsItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SettingsItemBinding.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          View view2 = (View) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          // Only slot 2 (as titleView) and slot 6 (as subtitleView) reach the base fields; the
          // other casts just check types.
          SettingsItemBinding binding = new SettingsItemBinding(component, view, view2, text6);
          // -1 sets every bit until invalidateAll replaces it with 1.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root, required by the cast above to be a ConstraintLayout, loses its layout tag
          // and then carries this binding, so the binding can be found from the view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
