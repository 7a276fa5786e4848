/*
 * Binds a card layout that includes a second layout, whose binding is kept as includedItem and
 * driven together with this one. The public constructor maps the tree into 16 slots, with the
 * included layout in slot 2. The private constructor hands the views to BadgeCardBinding, fills
 * three more fields, links the include and calls invalidateAll. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each reach includedItem as well as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mobi.elmerio.selvolix.view.StretchTextView;
import mobi.elmerio.selvolix.view.StrokeTextView;

public final class ItemSlotBinding extends BadgeCardBinding {
   /**
    * 16 is the total number of view slots, the included binding included.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds;
   /**
    * Starts at -1, but the constructor's invalidateAll sets it to 2 before any pass.
    */
   public long pendingFlags = -1L;
   public final CaptionBinding includedItem;

   static {
      // The include sits inside the view in slot 1, and its binding goes to slot 2. The last array
      // gives the layout resource the include is inflated from.
      includedLayouts.setIncludes(1, new String[]{"adapter_item_id"}, new int[]{2}, new int[]{2131558533});
      sparseIds = new SparseIntArray();
      sparseIds.put(2131362584, 3);
      sparseIds.put(2131363026, 4);
      sparseIds.put(2131362604, 5);
      sparseIds.put(2131363689, 6);
      sparseIds.put(2131364178, 7);
      sparseIds.put(2131362992, 8);
      sparseIds.put(2131362061, 9);
      sparseIds.put(2131362059, 10);
      sparseIds.put(2131363694, 11);
      sparseIds.put(2131362115, 12);
      sparseIds.put(mobi.elmerio.selvolix.R.id.item_image, 13);
      sparseIds.put(mobi.elmerio.selvolix.R.id.btn_try, 14);
      sparseIds.put(mobi.elmerio.selvolix.R.id.preview_image, 15);
   }

   public ItemSlotBinding(DataBindingComponent component, View root) {
      // Mapping happens in this call so the array can feed the private constructor's super call,
      // which must be its first statement.
      this(component, root, ViewDataBinding.mapBindings(component, root, 16, includedLayouts, sparseIds));
   }

   private ItemSlotBinding(DataBindingComponent component, View root, Object[] views) {
      // Slots 0 to 15 come from the array; 1 is the card and 0 the root layout.
      super(component, root, (View)views[10], (AppCompatImageView)views[9], (StretchTextView)views[12], (CardView)views[1], (AppCompatImageView)views[5], (FrameLayout)views[8], (FrameLayout)views[4], (StrokeTextView)views[6], (StrokeTextView)views[11], (View)views[7]);
      this.itemImage = (AppCompatImageView)views[13];
      this.btnTry = (View)views[14];
      this.previewImage = (AppCompatImageView)views[15];
      this.cardBook.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.includedItem = (CaptionBinding)views[2];
      if (this.includedItem != null) {
         // setContainedBinding links the include to this binding, so the include's rebind requests
         // go through this binding and one pass covers both.
         setContainedBinding(this.includedItem);
      }

      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      // Mask 3 covers the bit 2 that invalidateAll sets, so a full invalidation always refreshes
      // the include's text.
      if ((flags & 3L) != 0L) {
         this.includedItem.updateText();
      }

      // Runs the include's own pending bindings right away inside this pass, rather than waiting
      // for a separate one.
      executeBindingsOn(this.includedItem);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.pendingFlags != 0L) {
            return true;
         }
      }

      // The include's pending state counts too, so this reports true while either binding still
      // has work.
      if (this.includedItem.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 2L;
      }

      // The include is invalidated first, and then one rebind is requested here for both.
      this.includedItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.includedItem.setLifecycleOwner(owner);
   }
}
