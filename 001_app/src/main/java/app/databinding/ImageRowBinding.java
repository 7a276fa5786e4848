/*
 * Binds a row with three images, a divider, a label and a container on top of BaseChildrenBinding,
 * with no data expressions. create maps the inflated tree into a seven-slot array, passes the
 * views to the constructor by slot and stores the binding on the root. invalidateAll then sets
 * pendingFlags and schedules a pass. executeBindings only clears the flags, so hasPendingBindings
 * goes back to false.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageRowBinding extends BaseChildrenBinding {
   // Maps view ids to their slot in the bound views array.
   public static final SparseIntArray sparseIds = new SparseIntArray();
   /**
    * 1 means a pass is pending and 0 means none. It is read and written inside this object's lock.
    */
   public long pendingFlags;

   static {
      sparseIds.put(2131363332, 1);
      sparseIds.put(2131362189, 2);
      sparseIds.put(2131363331, 3);
      sparseIds.put(2131364137, 4);
      sparseIds.put(2131362423, 5);
      sparseIds.put(2131363100, 6);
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

   public ImageRowBinding(Object component, View root, AppCompatImageView imageStart, AppCompatImageView imageEnd, View divider,
         AppCompatTextView label, ConstraintLayout container, AppCompatImageView imageExtra) {
      super(component, root, imageStart, imageEnd, divider, label, container, imageExtra);
   }

    /**
     * Builds the binding for layout view_price_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageRowBinding create(DataBindingComponent component, View view) {
                    // Slot 0 is the root found by its layout tag, and slots 1 to 6 follow the ids
                    // in sparseIds.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(component, view, 7, null, ImageRowBinding.sparseIds);
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings26[2];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings26[5];
                    View view6 = (View) mapBindings26[6];
                    AppCompatTextView textView3 = (AppCompatTextView) mapBindings26[3];
                    Guideline guideline1 = (Guideline) mapBindings26[1];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings26[0];
                    AppCompatImageView imageView4 = (AppCompatImageView) mapBindings26[4];
                    // Slots map to parameters as follows: 2 to imageStart, 5 to imageEnd, 6 to
                    // divider, 3 to label, 0 to container and 4 to imageExtra.
                    ImageRowBinding imageRow = new ImageRowBinding(component, view, imageView2, imageView5, view6,
                            textView3, layout0, imageView4);
                    imageRow.pendingFlags = -1L;
                    // Clearing the root's plain tag removes the layout tag string. The binding is
                    // then stored under the dataBinding key, the same key setRootTag uses in the
                    // other create methods.
                    view.setTag(null);
                    view.setTag(R.id.dataBinding, imageRow);
                    imageRow.invalidateAll();
        return imageRow;
    }
}
