/*
 * Concrete TitleRowBaseBinding built by create from an inflated root. mapBindings fills four
 * slots, which create passes to the base in reverse slot order. No expressions are bound, so the
 * dirty flag only tracks whether a requested rebind has run.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ToolbarItemBinding extends TitleRowBaseBinding {
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      // Three ids fill slots 1 to 3; slot 0 is the root, so create asks for four slots.
      sViewsWithIds.put(2131362385, 1);
      sViewsWithIds.put(2131362374, 2);
      sViewsWithIds.put(2131362376, 3);
   }
   
   // fields
   public long mDirtyFlags;
   /**
    * Root first and binding component last, the order TitleRowBaseBinding takes.
    */
   public ToolbarItemBinding(View root, View view, AppCompatTextView firstText, AppCompatTextView secondText, Object bindingComponent) {
      super(root, view, firstText, secondText, bindingComponent);
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // Nothing to evaluate, so executing only clears the pending flag.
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
      // No observed fields, so changes never cause a rebind.
      return false;
   }

    /**
     * Builds the binding for layout adapter_face_title_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ToolbarItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ToolbarItemBinding.sViewsWithIds);
          // Slot 3 becomes the plain view, slot 2 the first text and slot 1 the second text, the
          // reverse of slot order.
          ToolbarItemBinding _binding = new ToolbarItemBinding(view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              , component
              );
          // -1 sets every bit until invalidateAll replaces it with 1.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // The root, required by the cast above to be a ConstraintLayout, has lost its layout tag
          // and now carries this binding for later lookup from the view.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
