/*
 * Binds a screen from 22 id-mapped views that create collects into a 23-slot array. It wraps the
 * two ViewStubs at slots 21 and 22 in ViewStubProxy objects and binds the child layouts at slots 2
 * and 1 with ChildrenBinding.bind and SingleChildBinding.bind. It then passes a subset of the
 * views to the FragmentHomeAppStyleBinding constructor. The proxies are linked back to the new
 * binding, so once a stub inflates, executeBindings runs that stub's binding. Its own state is one
 * dirty flag: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * reports only that flag.
 */
package app.databinding;

import app.ads.ViewHolderBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import android.view.ViewStub;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class ProfileLayoutBinding extends FragmentHomeAppStyleBinding {
  /**
   * This class does not read the map in its own code. Keys 2131362754 also appear in
   * GameStyleGuidanceProfileBinding's map under a different index.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;

  static {
    // Slots 1 and 2 hold child layout roots and slots 21 and 22 hold view stubs; the other ids are
    // plain views cast in create.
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
   * Views arrive already resolved, so the order must match the FragmentHomeAppStyleBinding constructor exactly,
   * ending with the two stub proxies and the two child bindings.
   */
  public ProfileLayoutBinding(Object bindingComponent, View root, AppCompatImageView imageOne, CardView cardViewOne, CardView cardViewTwo, CardView cardViewThree, AppCompatImageView imageViewTwo, RoundCornerImageView roundImageView, CardView cardViewFive, ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo, CardView cardViewSix, ViewStubProxy incSubsHead, ViewStubProxy incSmallRating, ChildrenBinding incChild, SingleChildBinding incSingleChild) {
    super(bindingComponent, root, imageOne, cardViewOne, cardViewTwo, cardViewThree, imageViewTwo, roundImageView, cardViewFive, constraintLayoutOne, constraintLayoutTwo, cardViewSix, incSubsHead, incSmallRating, incChild, incSingleChild);
  }

  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }

    // run pending bindings of the inflated view stubs
    ViewDataBinding stubBinding = stubOne.getBinding();
    // A stub has a binding only after it has been inflated, so a stub that is still uninflated is
    // skipped.
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }

    stubBinding = layoutBubble.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    // Stub and child bindings are not checked here, so only this binding's own flag decides the
    // answer.
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Builds the binding for layout fragment_home_app_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProfileLayoutBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = ProfileLayoutBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, null, ProfileLayoutBinding.viewIdMap);
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          CardView cardAt9 = (CardView) bindings[9];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          CardView cardAt7 = (CardView) bindings[7];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          CardView cardAt11 = (CardView) bindings[11];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
          RoundCornerImageView roundImageAt3 = (RoundCornerImageView) bindings[3];
          AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
          CardView cardAt15 = (CardView) bindings[15];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          ConstraintLayout layoutAt17 = (ConstraintLayout) bindings[17];
          ConstraintLayout layoutAt19 = (ConstraintLayout) bindings[19];
          CardView cardAt13 = (CardView) bindings[13];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt20 = (TextView) bindings[20];
          ViewStub stubAt21 = (ViewStub) bindings[21];
          // The proxy holds the stub until it inflates, and after that it holds the inflated view
          // and its binding.
          ViewStubProxy proxyAt21 = new ViewStubProxy(stubAt21);
          ViewStub stubAt22 = (ViewStub) bindings[22];
          ViewStubProxy proxyAt22 = new ViewStubProxy(stubAt22);
          Object rawAt2 = bindings[2];
          // A missing view at slot 2 yields a null child binding instead of a bind call on null;
          // slot 1 is handled the same way below.
          ChildrenBinding firstPart = rawAt2 != null ? ChildrenBinding.bind((View) rawAt2) : null;
          Object rawAt1 = bindings[1];
          SingleChildBinding secondPart = rawAt1 != null ? SingleChildBinding.bind((View) rawAt1) : null;
          ProfileLayoutBinding binding = new ProfileLayoutBinding(component, view, imageAt6, cardAt9, cardAt7, cardAt11, imageAt5, roundImageAt3, cardAt15, layoutAt17,
              layoutAt19, cardAt13, proxyAt21, proxyAt22, firstPart, secondPart);
          // Starts fully dirty; the invalidateAll call below resets the flag to 1 and requests the
          // first rebind.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The proxies are linked only after construction because they need the finished binding
          // as their container, so a later inflation binds the stub's layout into this tree.
          proxyAt21.setContainingBinding(binding);
          proxyAt22.setContainingBinding(binding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
