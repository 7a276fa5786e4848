/*
 * Binds a split container layout and drives the visibility of two of its views from two
 * ObservableBoolean states held in the base binding. A state change reaches onFieldChange, which
 * sets a dirty bit and returns true, so a rebind is scheduled. executeBindings then reads only the
 * states whose bits are set and applies GONE or VISIBLE. invalidateAll sets the one bit both masks
 * share, so both views are recomputed together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.avatar.ViewBindingHolder;

public final class ContainerSplitBinding extends ToolbarBaseBinding {
   /**
    * Slots 3 and 4 hold included layouts. Slots 1 and 2 are not in this table, so mapBindings
    * fills them from the views' tags; with the root in slot 0, that makes five slots.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131362998, 3);
      sViewsWithIds.put(2131362678, 4);
   }
   
   // View Binding
   public final android.widget.FrameLayout contentContainer;
   public final android.widget.FrameLayout actionContainer;
   // fields
   public long mDirtyFlags;
   
   public ContainerSplitBinding(DataBindingComponent bindingComponent, View root) {
      // The tree is mapped once, before any constructor body runs, so the private constructor can
      // cast views from the array inside its super call.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }
   private ContainerSplitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // An included layout is bound only when its slot is filled; otherwise the base receives null
      // for it. The base also receives slot 1 as a FrameLayout.
      super(bindingComponent, root
          , bindings[4] != null ? ViewBindingCoinPanel.bindTextPanel((View) bindings[4]) : null
          , bindings[3] != null ? ViewBindingHolder.bind((View) bindings[3]) : null
          , (FrameLayout) bindings[1]);
      // -1 is overwritten with 4 when invalidateAll runs at the end of this constructor.
      this.mDirtyFlags = -1;
      // Tags were needed only while mapBindings located the views, so they are cleared on each
      // kept container.
      this.containerLayout.setTag(null);
      this.contentContainer = (android.widget.FrameLayout) bindings[0];
      this.contentContainer.setTag(null);
      this.actionContainer = (android.widget.FrameLayout) bindings[2];
      this.actionContainer.setTag(null);
      // The root carries this binding from here on, so the binding can be looked up from the view.
      setRootTag(root);
      invalidateAll();
   }
   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         // Flags are copied and cleared under the lock. A change that arrives while views are
         // being updated sets fresh bits for the next pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
       // Each state is read once into a local; a null state counts as false, which leaves its view
       // visible.
       final androidx.databinding.ObservableBoolean selected = selectedState;
       final androidx.databinding.ObservableBoolean enabled = enabledState;
       int androidContainerVisibility3 = 0;
       int androidActionContainerVisibility1 = 0;
      // After invalidateAll the flags are 4: 4 & 0x5 and 4 & 0x6 are both nonzero, so both views
      // are recomputed. A selectedState change alone sets 0x1, which passes only this test.
      if ((dirtyFlags & 0x5L) != 0) {
          // read selectedState value
          boolean selectedChanged1 = false;
          if (selected != null) { selectedChanged1 = selected.get(); }
          if((dirtyFlags & 0x5L) != 0) {
             // 8 hides the view while the state is set, 0 shows it
             if(selectedChanged1) {
                     dirtyFlags |= 0x10L;
                 androidContainerVisibility3 = ((selectedChanged1) ? (8) : (0));
             }
             else {
                     dirtyFlags |= 0x8L;
                 androidContainerVisibility3 = ((selectedChanged1) ? (8) : (0));
             }
          }
      }
      // Mask 0x6 covers the enabledState bit 0x2 and the full-invalidate bit 0x4.
      if ((dirtyFlags & 0x6L) != 0) {
          // read enabledState value
          boolean enabledChanged0 = false;
          if (enabled != null) { enabledChanged0 = enabled.get(); }
          if((dirtyFlags & 0x6L) != 0) {
             // 8 hides the view while the state is set, 0 shows it
             if(enabledChanged0) {
                     dirtyFlags |= 0x40L;
                 androidActionContainerVisibility1 = ((enabledChanged0) ? (8) : (0));
             }
             else {
                     dirtyFlags |= 0x20L;
                 androidActionContainerVisibility1 = ((enabledChanged0) ? (8) : (0));
             }
          }
      }
      // A view is touched only when its own bit is set, so a change in one state leaves the other
      // view as it was.
      if ((dirtyFlags & 0x5L) != 0) {
          this.containerLayout.setVisibility(androidContainerVisibility3);
      }
      if ((dirtyFlags & 0x6L) != 0) {
         this.actionContainer.setVisibility(androidActionContainerVisibility1);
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
          // 4 is the bit shared by both masks, 0x5 and 0x6, used in executeBindings.
          mDirtyFlags = 4;
      }
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      // Case 0 marks bit 0x1 through onChangeViewModelSelectedState; case 1 marks bit 0x2. Any
      // other id returns false and schedules nothing.
      switch (localFieldId) {
          case 0 : {
             androidx.databinding.ObservableBoolean selected = (androidx.databinding.ObservableBoolean) variable;
             return onChangeViewModelSelectedState(variableId);
          }
          case 1 : {
             androidx.databinding.ObservableBoolean enabled = (androidx.databinding.ObservableBoolean) variable;
             // Only variableId 0, the library's id for a change to the whole value, marks the view
             // dirty; other ids are ignored.
             if (variableId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
             }
             return false;
          }
      }
      return false;
   }
   /**
    * Returning true tells the caller to schedule a rebind; only variableId 0 sets bit 0x1, the bit
    * that mask 0x5 tests.
    */
   public final boolean onChangeViewModelSelectedState(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
             mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
}
