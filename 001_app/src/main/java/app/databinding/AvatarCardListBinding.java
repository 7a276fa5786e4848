package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

/**
 * Avatar card binding with no variables; its only work is to run bindings inside inflated stubs.
 */
public final class AvatarCardListBinding extends AvatarCardBinding3 {
  /**
   * View id to bindings slot map; slot 0 is the root.
   */
  public static final SparseIntArray viewIndexes;
  
  public long dirtyFlags;
  
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131364105, 1);
    viewIndexes.put(2131364104, 2);
    viewIndexes.put(2131363344, 3);
    viewIndexes.put(2131362754, 4);
    viewIndexes.put(2131363341, 5);
    viewIndexes.put(2131362748, 6);
    viewIndexes.put(2131362006, 7);
    viewIndexes.put(2131362523, 8);
    viewIndexes.put(2131362374, 9);
    viewIndexes.put(2131362383, 10);
    viewIndexes.put(2131362048, 11);
    viewIndexes.put(2131362049, 12);
    viewIndexes.put(2131362389, 13);
    viewIndexes.put(2131362390, 14);
    viewIndexes.put(2131363404, 15);
    viewIndexes.put(2131363405, 16);
    viewIndexes.put(2131363324, 17);
    viewIndexes.put(2131363326, 18);
    viewIndexes.put(2131363369, 19);
    viewIndexes.put(2131363959, 20);
    viewIndexes.put(2131363370, 21);
    viewIndexes.put(2131363960, 22);
    viewIndexes.put(2131364096, 23);
    viewIndexes.put(2131364097, 24);
  }
  
  public AvatarCardListBinding(Object bindingComponent, View root, AppCompatImageView closeButton, CardView firstCard, CardView secondCard, CardView thirdCard, AppCompatImageView previewImage, RoundCornerImageView cornerImage, CardView fourthCard, View topDivider, View bottomDivider, ConstraintLayout leftPanel, ConstraintLayout rightPanel, CardView footerCard, ViewStubProxy firstStub, ViewStubProxy secondStub, ChildrenBinding firstItem, SingleChildBinding secondItem) {
    super(bindingComponent, root, closeButton, firstCard, secondCard, thirdCard, previewImage, cornerImage, fourthCard, topDivider, bottomDivider, leftPanel, rightPanel, footerCard, firstStub, secondStub, firstItem, secondItem);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    // A stub's binding exists only after inflation, hence the null checks.
    ViewDataBinding viewDataBinding = this.firstStub.getBinding();
    if (viewDataBinding != null)
      viewDataBinding.executePendingBindings(); 
    viewDataBinding = this.secondStub.getBinding();
    if (viewDataBinding != null)
      viewDataBinding.executePendingBindings(); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long l = this.dirtyFlags;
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
}
