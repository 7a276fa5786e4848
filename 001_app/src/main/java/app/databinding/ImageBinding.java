/*
 * Binds a layout with one id-mapped image view under its root and hands that view to
 * ImageBindingBase. create maps a two-slot array (root plus image), clears the root's tag, stores
 * the binding on the root and calls invalidateAll. invalidateAll sets dirtyFlags to 1 and requests
 * a rebind, and executeBindings resets the flags to 0 without touching any view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageBinding extends ImageBindingBase {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The single id maps to slot 1, which matches the cast in create.
      viewIdMap.put(2_131_361_912, 1);
   }

   public ImageBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
      super(bindingComponent, root, imageView);
   }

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

    /**
     * Builds the binding for layout adapter_add_avatar_unnamed_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ImageBinding.viewIdMap);
          ImageBinding _binding = new ImageBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              );
          // Overwritten to 1 by the invalidateAll call below, which also requests the first
          // rebind.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
