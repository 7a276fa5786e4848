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
 * Built from views passed in by the caller rather than from a bindings array. The constructor
 * never calls j, so dirtyFlags starts at 0.
 */
public final class ProfileLayoutBinding extends PanelBinding2 {
  /**
   * This class does not read the map in its own code. Keys 2131362754 also appear in
   * RoundImageBinding2's map under a different index.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIdMap.put(2_131_364_105, 1);
    viewIdMap.put(2_131_364_104, 2);
    viewIdMap.put(2_131_362_754, 3);
    viewIdMap.put(2_131_362_755, 4);
    viewIdMap.put(2_131_362_748, 5);
    viewIdMap.put(2_131_362_006, 6);
    viewIdMap.put(2_131_362_374, 7);
    viewIdMap.put(2_131_362_383, 8);
    viewIdMap.put(2_131_362_048, 9);
    viewIdMap.put(2_131_362_049, 10);
    viewIdMap.put(2_131_362_389, 11);
    viewIdMap.put(2_131_362_390, 12);
    viewIdMap.put(2_131_363_404, 13);
    viewIdMap.put(2_131_363_405, 14);
    viewIdMap.put(2_131_363_324, 15);
    viewIdMap.put(2_131_363_326, 16);
    viewIdMap.put(2_131_363_369, 17);
    viewIdMap.put(2_131_363_959, 18);
    viewIdMap.put(2_131_363_370, 19);
    viewIdMap.put(2_131_363_960, 20);
    viewIdMap.put(2_131_364_096, 21);
    viewIdMap.put(2_131_364_097, 22);
  }

  /**
   * Views arrive already resolved, so the order must match the PanelBinding2 constructor exactly,
   * ending with the two stub proxies and the two child bindings.
   */
  public ProfileLayoutBinding(Object bindingComponent, View root, AppCompatImageView imageOne, CardView cardViewOne, CardView cardViewTwo, CardView cardViewThree, AppCompatImageView imageViewTwo, RoundCornerImageView roundImageView, CardView cardViewFive, ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo, CardView cardViewSix, ViewStubProxy incSubsHead, ViewStubProxy incSmallRating, ChildrenBinding incChild, SingleChildBinding incSingleChild) {
    super(bindingComponent, root, imageOne, cardViewOne, cardViewTwo, cardViewThree, imageViewTwo, roundImageView, cardViewFive, constraintLayoutOne, constraintLayoutTwo, cardViewSix, incSubsHead, incSmallRating, incChild, incSingleChild);
  }

  /**
   * Clears only this binding's flags. incChild and incSingleChild are not visited here, only the
   * two stubs.
   */
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }

    // run pending bindings of the inflated view stubs
    ViewDataBinding stubBinding = stubOne.getBinding();
    // Either stub may hold no binding, and each is checked on its own, so one empty stub does not
    // skip the other.
    if (stubBinding != null) {
      stubBinding.executePendingBindings();
    }

    stubBinding = layoutBubble.getBinding();
    if (stubBinding != null) {
      stubBinding.executePendingBindings();
    }
  }

  /**
   * Checks only its own flags. Pending work inside the stubs or child bindings is not reported.
   */
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  /**
   * Always false, because no local field is observed.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
