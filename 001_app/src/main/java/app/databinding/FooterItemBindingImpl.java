/*
 * Binds a static footer layout with no variables. mapBindings locates 13 views through the id
 * table, and the constructor passes slot 12 to the base class and clears the root's tag.
 * executeBindings has nothing to apply beyond clearing pendingFlags. Bit 1 exists only so one
 * pending bind shows after construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FooterItemBindingImpl extends FooterItemBinding {

   /**
    * Maps view ids to slots 1 to 12; slot 0 is the root ConstraintLayout cleared in the
    * constructor.
    */
   public static final SparseIntArray sScrollViewIds = new SparseIntArray();
   static {
      sScrollViewIds.put(2131362018, 1);
      sScrollViewIds.put(2131363601, 2);
      sScrollViewIds.put(2131363653, 3);
      sScrollViewIds.put(2131363648, 4);
      sScrollViewIds.put(2131362261, 5);
      sScrollViewIds.put(2131363597, 6);
      sScrollViewIds.put(2131362195, 7);
      sScrollViewIds.put(2131363599, 8);
      sScrollViewIds.put(2131363595, 9);
      sScrollViewIds.put(2131363600, 10);
      sScrollViewIds.put(2131363606, 11);
      sScrollViewIds.put(2131363499, 12);
   }

   public long pendingFlags;

   public FooterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 13 slots: the root plus the twelve table entries, with no included layouts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sScrollViewIds));
   }

   private FooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (View) bindings[12]);
      // -1 marks everything pending until invalidateAll narrows it to 1 and requests the first
      // rebind.
      this.pendingFlags = -1;
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override  // androidx.databinding.ViewDataBinding
   public final void executeBindings() {
      synchronized (this) {
         // No variables exist, so clearing the flag is the whole bind.
         this.pendingFlags = 0;
      }
   }

   @Override  // androidx.databinding.ViewDataBinding
   public final boolean hasPendingBindings() {
      synchronized (this) {
          return this.pendingFlags != 0;
      }
   }


   @Override  // androidx.databinding.ViewDataBinding
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1;
      }
      this.requestRebind();
   }

   @Override  // androidx.databinding.ViewDataBinding
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered, so every change callback is ignored.
      return false;
   }
}
