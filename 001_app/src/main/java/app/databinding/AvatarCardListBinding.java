/*
 * Builds and runs the binding for the game-style home layout. create maps the inflated view tree
 * into a 25-slot array, wraps two view stubs in proxies, binds two child layouts and passes
 * everything to the abstract parent's constructor. The layout has no data expressions, so
 * dirtyFlags only records that a pass is due. invalidateAll sets the flag and asks for a rebind,
 * and executeBindings clears it and forwards the pass to whichever stub layouts have been
 * inflated.
 */
package app.databinding;

import app.ads.ViewHolderBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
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

public final class AvatarCardListBinding extends FragmentHomeGameStyleBinding {
  /**
   * Keys are view ids from the layout and values are their slots in the array that mapBindings
   * fills. Slot 0 is left for the root, which create casts at the end.
   */
  public static final SparseIntArray viewIndexes;
  
  /**
   * Zero means nothing is pending. create sets it to -1, and invalidateAll then sets it to 1
   * before the first pass.
   */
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
    // The flag is reset under the lock, so an invalidateAll that lands after this point still
    // leaves a pass pending.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    // A stub proxy returns a binding only after its stub has been inflated, so a stub that was
    // never shown is skipped.
    ViewDataBinding viewDataBinding = this.firstStub.getBinding();
    if (viewDataBinding != null)
      executeBindingsOn(viewDataBinding); 
    viewDataBinding = this.secondStub.getBinding();
    if (viewDataBinding != null)
      executeBindingsOn(viewDataBinding); 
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

    /**
     * Builds the binding for layout fragment_home_game_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AvatarCardListBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = AvatarCardListBinding.viewIndexes;
          // 25 slots is the root plus the 24 entries in viewIndexes. The null argument means no
          // included layouts are registered for this layout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, null, AvatarCardListBinding.viewIndexes);
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          CardView cardAt11 = (CardView) bindings[11];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          CardView cardAt9 = (CardView) bindings[9];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          CardView cardAt13 = (CardView) bindings[13];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          RoundCornerImageView roundImageAt4 = (RoundCornerImageView) bindings[4];
          CardView cardAt17 = (CardView) bindings[17];
          AppCompatTextView textAt18 = (AppCompatTextView) bindings[18];
          View viewAt5 = (View) bindings[5];
          View viewAt3 = (View) bindings[3];
          ConstraintLayout layoutAt19 = (ConstraintLayout) bindings[19];
          ConstraintLayout layoutAt21 = (ConstraintLayout) bindings[21];
          CardView cardAt15 = (CardView) bindings[15];
          AppCompatTextView textAt16 = (AppCompatTextView) bindings[16];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt22 = (TextView) bindings[22];
          ViewStub stubAt23 = (ViewStub) bindings[23];
          // Each ViewStub is wrapped so the layout it inflates later can be reached and bound
          // through the proxy.
          ViewStubProxy proxyAt23 = new ViewStubProxy(stubAt23);
          ViewStub stubAt24 = (ViewStub) bindings[24];
          ViewStubProxy proxyAt24 = new ViewStubProxy(stubAt24);
          Object rawAt2 = bindings[2];
          // Slots 2 and 1 are bound as child bindings only when the view exists; otherwise
          // firstItem or secondItem stays null and callers must handle that.
          ChildrenBinding firstPart = rawAt2 != null ? ChildrenBinding.bind((View) rawAt2) : null;
          Object rawAt1 = bindings[1];
          SingleChildBinding secondPart = rawAt1 != null ? SingleChildBinding.bind((View) rawAt1) : null;
          // The argument order must match the parent constructor. For example, slot 7 becomes
          // closeButton, slot 5 becomes topDivider and slot 3 becomes bottomDivider.
          AvatarCardListBinding binding = new AvatarCardListBinding(component, view, imageAt7, cardAt11, cardAt9, cardAt13, imageAt6, roundImageAt4, cardAt17, viewAt5,
              viewAt3, layoutAt19, layoutAt21, cardAt15, proxyAt23, proxyAt24, firstPart, secondPart);
          // The flag is set to -1 so the binding counts as pending. invalidateAll below narrows it
          // to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Links each stub proxy back to this binding, so a binding created when the stub
          // inflates is attached as its child.
          binding.firstStub.setContainingBinding(binding);
          binding.secondStub.setContainingBinding(binding);
          // The root is tagged with this binding before the first pass is requested, so
          // DataBindingUtil can find the binding from the view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
