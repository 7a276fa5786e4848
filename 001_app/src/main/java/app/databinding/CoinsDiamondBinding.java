/*
 * Binds a screen built from nine included item layouts inside one container. It fills an
 * eighteen-slot array with mapBindings and passes the included bindings and the mapped views to
 * MainBinding2. The constructor registers each included binding as contained, and invalidateAll
 * sets its own flag and invalidates every child before requesting a rebind. A child's change
 * arrives in onFieldChange, which turns the local field id into one bit of dirtyFlags.
 * executeBindings only clears those bits and then runs all nine children's pending bindings, while
 * hasPendingBindings reports true if this binding or any child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CoinsDiamondBinding extends MainBinding2 {
   public static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(18);
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   static {
      // The nine includes sit inside slot 1 and take slots 2 through 10, and the third array gives
      // each include's layout id in the same order. Slots 2 to 7 share one layout, slot 8 uses
      // another, and slots 9 and 10 use a third.
      includedLayouts.setIncludes(
            1,
            new String[] {
               "adapter_diamond_item", "adapter_diamond_item", "adapter_diamond_item", "adapter_diamond_item",
                  "adapter_diamond_item", "adapter_diamond_item", "adapter_coins_video_item",
                  "adapter_coins_diamond_item", "adapter_coins_diamond_item"
            },
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {2_131_558_509, 2_131_558_509, 2_131_558_509, 2_131_558_509, 2_131_558_509, 2_131_558_509, 2_131_558_504, 2_131_558_502, 2_131_558_502});
      // Ids outside the includes map to slots 11 through 17; with slot 0 as the root and slot 1 as
      // the container, that fills all 18 slots.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2_131_362_631, 11);
      viewIdMap.put(2_131_362_677, 12);
      viewIdMap.put(2_131_363_727, 13);
      viewIdMap.put(2_131_362_675, 14);
      viewIdMap.put(2_131_363_725, 15);
      viewIdMap.put(2_131_362_283, 16);
      viewIdMap.put(2_131_362_210, 17);
   }

   public CoinsDiamondBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
   }

   private CoinsDiamondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 8, 9 and 10 (the video item and the two coins-diamond items) go first, then slot 17,
      // then the six diamond items from slots 2 to 7, and finally the views at 11, 14, 15 and 13;
      // the order follows the superclass parameters, not the slot numbers.
      super(
               bindingComponent,
               root,
               (StretchBaseBinding) bindings[8],
               (StretchTextBaseBinding2) bindings[9],
               (StretchTextBaseBinding2) bindings[10],
               (AppCompatTextView) bindings[17],
               (StretchTextBaseBinding) bindings[2],
               (StretchTextBaseBinding) bindings[3],
               (StretchTextBaseBinding) bindings[4],
               (StretchTextBaseBinding) bindings[5],
               (StretchTextBaseBinding) bindings[6],
               (StretchTextBaseBinding) bindings[7],
               (AppCompatImageView) bindings[11],
               (AppCompatImageView) bindings[14],
               (AppCompatTextView) bindings[15],
               (AppCompatTextView) bindings[13]);
      // mapped views that are not kept as fields
      AppCompatTextView extraText = (AppCompatTextView) bindings[16];
      AppCompatImageView extraImage = (AppCompatImageView) bindings[12];
      // register this binding as the container of the included layouts
      if (this.toolbar != null) {
         setContainedBinding(this.toolbar);
      }
      if (this.coinsItem1 != null) {
         setContainedBinding(this.coinsItem1);
      }
      if (this.coinsItem2 != null) {
         setContainedBinding(this.coinsItem2);
      }
      if (this.diamondItem0 != null) {
         setContainedBinding(this.diamondItem0);
      }
      if (this.diamondItem1 != null) {
         setContainedBinding(this.diamondItem1);
      }
      if (this.diamondItem2 != null) {
         setContainedBinding(this.diamondItem2);
      }
      if (this.diamondItem3 != null) {
         setContainedBinding(this.diamondItem3);
      }
      if (this.diamondItem4 != null) {
         setContainedBinding(this.diamondItem4);
      }
      if (this.diamondItem5 != null) {
         setContainedBinding(this.diamondItem5);
      }
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      ((ConstraintLayout) bindings[1]).setTag((Object) null);
      this.setRootTag(root);
      // setRootTag stores this binding on the root, and invalidateAll then marks every child, so
      // the first executeBindings pass covers the whole tree.
      this.invalidateAll();
   }

   public void executeBindings() {
      synchronized (this) {
         // The flags are only cleared here and never read; all real work is handed to the children
         // below.
         this.dirtyFlags = 0L;
      }

      // Runs each included binding's pending work in a fixed order: the six diamond items, then
      // the toolbar, then the two coins items.
      executeBindingsOn(this.diamondItem0);
      executeBindingsOn(this.diamondItem1);
      executeBindingsOn(this.diamondItem2);
      executeBindingsOn(this.diamondItem3);
      executeBindingsOn(this.diamondItem4);
      executeBindingsOn(this.diamondItem5);
      executeBindingsOn(this.toolbar);
      executeBindingsOn(this.coinsItem1);
      executeBindingsOn(this.coinsItem2);
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Checks the children in the same order as executeBindings and stops at the first one that
      // has pending work.
      if (this.diamondItem0.hasPendingBindings()) {
         return true;
      } else if (this.diamondItem1.hasPendingBindings()) {
         return true;
      } else if (this.diamondItem2.hasPendingBindings()) {
         return true;
      } else if (this.diamondItem3.hasPendingBindings()) {
         return true;
      } else if (this.diamondItem4.hasPendingBindings()) {
         return true;
      } else if (this.diamondItem5.hasPendingBindings()) {
         return true;
      } else if (this.toolbar.hasPendingBindings()) {
         return true;
      } else if (this.coinsItem1.hasPendingBindings()) {
         return true;
      } else {
         return this.coinsItem2.hasPendingBindings();
      }
   }

   public void invalidateAll() {
      synchronized (this) {
         // 512 is the bit just above the ones onFieldChange sets (1 through 256), so a full
         // invalidation never collides with a single child's bit.
         this.dirtyFlags = 512L;
      }

      this.diamondItem0.invalidateAll();
      this.diamondItem1.invalidateAll();
      this.diamondItem2.invalidateAll();
      this.diamondItem3.invalidateAll();
      this.diamondItem4.invalidateAll();
      this.diamondItem5.invalidateAll();
      this.toolbar.invalidateAll();
      this.coinsItem1.invalidateAll();
      this.coinsItem2.invalidateAll();
      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Routes a change from local fields 0 through 8 to the matching bit. A fieldId other than 0,
      // or a local id above 8, leaves the flags untouched and returns false. Example: local field
      // 3 with fieldId 0 sets bit 8 and returns true.
      boolean changed = false;
      switch (localFieldId) {
         case 0: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            return this.onChangeItem0(fieldId);
         }
         case 1: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            return this.onChangeItem1(fieldId);
         }
         case 2: {
            StretchTextBaseBinding2 binding = (StretchTextBaseBinding2) object;
            return this.onChangeItem2(fieldId);
         }
         case 3: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            return this.onChangeItem3(fieldId);
         }
         case 4: {
            StretchTextBaseBinding2 binding = (StretchTextBaseBinding2) object;
            return this.onChangeItem4(fieldId);
         }
         case 5: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            return this.onChangeItem5(fieldId);
         }
         case 6: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            return this.onChangeItem6(fieldId);
         }
         case 7: {
            StretchBaseBinding binding = (StretchBaseBinding) object;
            return this.onChangeItem7(fieldId);
         }
         case 8: {
            StretchTextBaseBinding binding = (StretchTextBaseBinding) object;
            // Local field 8 is handled inline rather than through a helper, and it sets bit 256.
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 256L;
                  changed = true;
               }
            }
            return changed;
         }
         default:
            return false;
      }
   }

   /**
    * Each onChangeItemN sets bit 1 << N, but only for fieldId 0, which is BR._all and means the
    * whole observed object changed; any other fieldId returns false.
    */
   public final boolean onChangeItem0(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem1(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem2(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem3(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem4(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem5(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeItem6(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Bit 128 for local field 7. Together with case 8's 256 and invalidateAll's 512, the ten bits
    * this class uses never overlap.
    */
   public final boolean onChangeItem7(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }
}
