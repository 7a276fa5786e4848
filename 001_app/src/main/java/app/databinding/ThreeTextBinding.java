/*
 * Binds three text views to a StickerPageController model. executeBindings takes and clears
 * pendingFlags inside the lock, reads the owner, extra and binding strings from mViewModel when
 * the flags show a change, and writes them with TextViewBindingAdapter.setText. create maps the
 * tree, passes three texts to the constructor, clears their layout tags, tags the root and calls
 * invalidateAll so the first pass runs.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.RoundCornerImageView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sticker.ui.StickerPageController;

public final class ThreeTextBinding extends LabelRowBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * invalidateAll sets bit value 2, and executeBindings acts on any bit in mask 3.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131362739, 4);
      sparseIds.put(2131362653, 5);
      sparseIds.put(2131362012, 6);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.pendingFlags;
         // Clearing inside the lock means a change flagged after this point starts a fresh pass
         // instead of being lost.
         this.pendingFlags = 0L;
      }

      StickerPageController model = this.mViewModel;
      long dirtyFlags = flags & 3L;
      String ownerText;
      String extraText;
      String bindingText;
      // With no model the three strings stay null, so a dirty pass clears the texts instead of
      // skipping them.
      if (dirtyFlags != 0L && model != null) {
         ownerText = (String)model.getOwner();
         extraText = (String)model.getExtra();
         bindingText = (String)model.getBinding();
      } else {
         ownerText = null;
         extraText = null;
         bindingText = null;
      }

      if (dirtyFlags != 0L) {
         // setText skips the write when the new text matches the current contents, so repeated
         // passes do not reset the views.
         TextViewBindingAdapter.setText(this.firstText, bindingText);
         TextViewBindingAdapter.setText(this.lastText, ownerText);
         TextViewBindingAdapter.setText(this.someText, extraText);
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
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   public ThreeTextBinding(Object component, View root, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
      super(component, root, firstLabel, secondLabel, thirdLabel);
   }

    /**
     * Builds the binding for layout fragment_guide_instagram over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ThreeTextBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = ThreeTextBinding.sparseIds;
          // Slots 1 to 3 are views placed by their binding tags, and slots 4 to 6 come from
          // sparseIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ThreeTextBinding.sparseIds);
          CardView cardAt6 = (CardView) bindings[6];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
          RoundCornerImageView roundImageAt4 = (RoundCornerImageView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          // The texts pass in slot order 2, 1, 3 to the first, second and third label parameters.
          ThreeTextBinding binding = new ThreeTextBinding(component, view, textAt2, textAt1, textAt3);
          binding.pendingFlags = -1L;
          // Removes the binding tag strings the layout put on these views, after mapBindings has
          // used them to place the views.
          binding.firstText.setTag(null);
          binding.lastText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.someText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
