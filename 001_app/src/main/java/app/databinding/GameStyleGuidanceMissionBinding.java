/*
 * Builds a DividerBinding for a six-id layout through a static create method. create maps seven
 * slots and passes the component, the root, the view in slot 2 and the text view in slot 6 to the
 * constructor. It then sets the pending flag to all bits, clears the slot 0 tag, tags the root and
 * invalidates. From then on the flag is 1 until executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class GameStyleGuidanceMissionBinding extends DividerBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Zero means nothing is pending. The methods below read and write it under a lock on this
    * binding.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131363601, 1);
      sparseIds.put(2131362160, 2);
      sparseIds.put(2131361996, 3);
      sparseIds.put(2131363608, 4);
      sparseIds.put(2131363603, 5);
      sparseIds.put(2131363604, 6);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   /**
    * Forwards its four arguments unchanged and leaves pendingFlags at the default zero; create
    * sets it afterwards.
    */
   public GameStyleGuidanceMissionBinding(Object component, View root, View childView, AppCompatTextView text) {
      super(component, root, childView, text);
   }

    /**
     * Builds the binding for layout game_style_guidance_mission over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static GameStyleGuidanceMissionBinding create(DataBindingComponent bindingComponent, View view) {
                    // Seven slots hold index 0 plus the ids mapped to slots 1 to 6.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, GameStyleGuidanceMissionBinding.sparseIds);
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    View view2 = (View) bindings[2];
                    AppCompatImageView image1 = (AppCompatImageView) bindings[1];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    // Slots 2 and 6 reach the constructor, in the order component, root, view,
                    // text.
                    GameStyleGuidanceMissionBinding binding = new GameStyleGuidanceMissionBinding(bindingComponent, view, view2, text6);
                    binding.pendingFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
