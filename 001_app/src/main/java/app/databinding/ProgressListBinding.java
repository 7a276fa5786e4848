/*
 * Binds an item layout on top of ProgressPanelBinding, with no data expressions. The layout has
 * two images, two constraint layouts, a progress view, a text and a StretchTextView, plus six more
 * views kept in inherited fields. create maps the tree into 14 slots, builds the binding from
 * seven of them, sets the other six fields and tags the root. invalidateAll marks pendingFlags and
 * schedules a pass, and executeBindings only clears the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class ProgressListBinding extends ProgressPanelBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * Nonzero means a binding pass is pending. It is guarded by this object's lock.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131361912, 1);
      sparseIds.put(2131361913, 2);
      sparseIds.put(2131362611, 3);
      sparseIds.put(2131363833, 4);
      sparseIds.put(2131364060, 5);
      sparseIds.put(2131362971, 6);
      sparseIds.put(2131363988, 7);
      sparseIds.put(2131362779, 8);
      sparseIds.put(2131363826, 9);
      sparseIds.put(2131363561, 10);
      sparseIds.put(2131362612, 11);
      sparseIds.put(2131363834, 12);
      sparseIds.put(2131364037, 13);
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

   public ProgressListBinding(Object component, View root, AppCompatImageView firstImage, ConstraintLayout firstLayout, CustomProgressView progressView,
         AppCompatImageView secondImage, ConstraintLayout secondLayout, AppCompatTextView text, StretchTextView stretchText) {
      super(component, root, firstImage, firstLayout, progressView, secondImage, secondLayout, text, stretchText);
   }

    /**
     * Builds the binding for layout adapter_add_avatar_named_sheet_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProgressListBinding create(DataBindingComponent component, View view) {
          // Slot 0 is the tagged root and slots 1 to 13 come from sparseIds. A slot whose view is
          // not in the tree stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ProgressListBinding.sparseIds);
          // Arguments by slot: 1 and 2 are the first image and layout, 8 the progress view, 6 and
          // 10 the second image and layout, 9 the text and 7 the stretch text.
          ProgressListBinding _binding = new ProgressListBinding(component, view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (mobi.elmerio.selvolix.view.CustomProgressView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[7]
              );
          // Slots 3, 4, 5, 11, 12 and 13 go straight into fields that the constructor does not
          // take.
          _binding.add = (View) bindings[3];
          _binding.subscribe = (View) bindings[4];
          _binding.addByRewardVideo = (View) bindings[5];
          _binding.loadingLabel = (View) bindings[11];
          _binding.loadingHint = (View) bindings[12];
          _binding.retryLabel = (View) bindings[13];
          // The invalidateAll call below overwrites this with 1.
          _binding.pendingFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
