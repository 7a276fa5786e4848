/*
 * Binds a card layout whose CardView holds one included child layout, mapping views by id into a
 * five-slot array and passing them to StretchCardBindingBase. The public constructor calls
 * mapBindings, and the private one casts slots 1, 3 and 4 into the base fields. It keeps slot 2 as
 * the included CaptionBinding and registers it as contained. Rebinding follows dirtyFlags:
 * invalidateAll marks bit 2 and invalidates the child, and executeBindings clears the flags,
 * refreshes the caption text when either of the low two bits was set, then runs the child's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class CardItemBinding extends StretchCardBindingBase {
   public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;
   public final CaptionBinding adapterItemBinding;

   static {
      // Slot 1 (the card) contains one include at slot 2, and the layout id array lines up by
      // position with the name and index arrays.
      includedLayouts.setIncludes(1, new String[] {"adapter_item_id"}, new int[] {2}, new int[] {2_131_558_533});
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2_131_362_604, 3);
      viewIdMap.put(2_131_362_115, 4);
   }

   public CardItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
   }

   private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (StretchTextView) bindings[4], (CardView) bindings[1], (AppCompatImageView) bindings[3]);
      this.cardView.setTag((Object) null);
      this.adapterItemBinding = (CaptionBinding) bindings[2];
      if (this.adapterItemBinding != null) {
         setContainedBinding(this.adapterItemBinding);
      }

      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      // Field initializers have run by now, so the -1 starting flags are replaced by 2 here and a
      // rebind is requested at once.
      this.invalidateAll();
   }

   public void executeBindings() {
      long flags;
      // The flags are read and zeroed under one lock, so a change marked while this pass runs
      // stays set for the next pass.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so the caption text is
      // refreshed; after a pass with nothing marked the flags are 0 and the refresh is skipped.
      if ((3L & flags) != 0L) {
         this.adapterItemBinding.updateText();
      }

      executeBindingsOn(this.adapterItemBinding);
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Reports pending work if this binding's own flags are set or if the included caption has
      // pending work of its own.
      return this.adapterItemBinding.hasPendingBindings() ? true : false;
   }

   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.adapterItemBinding.invalidateAll();
      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
