/*
 * Builds a FourLayoutBindingBase for a bottom bar layout through a static create method. create
 * maps sixteen slots. Slots 1 to 15 form five groups of layout, image and stretch text: 1–3, 4–6,
 * 7–9, 10–12 and 13–15. create passes eight of these slots, plus the root, to the constructor,
 * sets the flag to all bits and invalidates. It tags the root itself instead of calling
 * setRootTag: it clears the plain tag and stores the binding under the dataBinding key.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class PhotoEditBottomBarNewBinding extends FourLayoutBindingBase {
  /**
   * Fifteen ids map to slots 1 to 15, and slot 0 is not listed.
   */
  public static final SparseIntArray viewIndexes;
  
  public long dirtyFlags;
  
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131362013, 1);
    viewIndexes.put(2131362014, 2);
    viewIndexes.put(2131362016, 3);
    viewIndexes.put(2131362020, 4);
    viewIndexes.put(2131362021, 5);
    viewIndexes.put(2131362024, 6);
    viewIndexes.put(2131363623, 7);
    viewIndexes.put(2131363624, 8);
    viewIndexes.put(2131363630, 9);
    viewIndexes.put(2131363544, 10);
    viewIndexes.put(2131363548, 11);
    viewIndexes.put(2131363552, 12);
    viewIndexes.put(2131362399, 13);
    viewIndexes.put(2131362400, 14);
    viewIndexes.put(2131362402, 15);
  }
  
  /**
   * Forwards its ten arguments unchanged and sets no flag, so dirtyFlags stays zero until create
   * assigns it.
   */
  public PhotoEditBottomBarNewBinding(Object bindingComponent, View root, ConstraintLayout layout1, ConstraintLayout layout2, AppCompatImageView imageView, StretchTextView stretchTextView, ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6) {
    super(bindingComponent, root, layout1, layout2, imageView, stretchTextView, layout3, layout4, layout5, layout6);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long l = this.dirtyFlags;
      // A nonzero value means a rebind is pending. Both the -1 set by create and the 1 set by
      // invalidateAll count.
      return (l != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Builds the binding for layout photo_edit_bottom_bar_new over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PhotoEditBottomBarNewBinding create(DataBindingComponent component, View view) {
                    // Sixteen slots hold index 0 plus the fifteen mapped ids, so slot 15 is the
                    // highest index read.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(component, view, 16, null, PhotoEditBottomBarNewBinding.viewIndexes);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings5[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings5[2];
                    StretchTextView stretchText3 = (StretchTextView) mapBindings5[3];
                    ConstraintLayout layout4 = (ConstraintLayout) mapBindings5[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) mapBindings5[5];
                    StretchTextView stretchText6 = (StretchTextView) mapBindings5[6];
                    ConstraintLayout layout0 = (ConstraintLayout) mapBindings5[0];
                    ConstraintLayout layout13 = (ConstraintLayout) mapBindings5[13];
                    AppCompatImageView imageView14 = (AppCompatImageView) mapBindings5[14];
                    StretchTextView stretchText15 = (StretchTextView) mapBindings5[15];
                    ConstraintLayout layout10 = (ConstraintLayout) mapBindings5[10];
                    AppCompatImageView imageView11 = (AppCompatImageView) mapBindings5[11];
                    StretchTextView stretchText12 = (StretchTextView) mapBindings5[12];
                    ConstraintLayout layout7 = (ConstraintLayout) mapBindings5[7];
                    AppCompatImageView imageView8 = (AppCompatImageView) mapBindings5[8];
                    StretchTextView stretchText9 = (StretchTextView) mapBindings5[9];
                    // The argument order is layout 1, layout 4, image 5, text 6, then the layouts
                    // from slots 0, 13, 10 and 7. The base receives them in exactly this order.
                    PhotoEditBottomBarNewBinding bottomBar = new PhotoEditBottomBarNewBinding(component, view, layout1, layout4, imageView5,
                            stretchText6, layout0, layout13, layout10, layout7);
                    bottomBar.dirtyFlags = -1L;
                    // Clears the root's plain tag, then stores this binding under the dataBinding
                    // key so it can be looked up from the root view.
                    view.setTag(null);
                    view.setTag(R.id.dataBinding, bottomBar);
                    // Runs after the tag is stored, so the binding can be reached from its root
                    // before the rebind is requested.
                    bottomBar.invalidateAll();
                    // bottomBar is assigned only after j returns. If j throws, nothing is returned.
        return bottomBar;
    }
}
