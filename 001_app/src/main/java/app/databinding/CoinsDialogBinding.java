/*
 * Binds the coins dialog layout and drives the visibility of its save button, undo button and
 * title from the view model's historySubscribed LiveData. The constructor maps 32 slots, including
 * three included style layouts, attaches those child bindings and the banner views, then calls
 * invalidateAll. A LiveData change reaches onFieldChange as local field 0 and sets bit 0x1, which
 * triggers a rebind. executeBindings then re-registers the LiveData, hides or shows the three
 * views, and runs the three child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import app.ads3.SubsViewModel;
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;

public final class CoinsDialogBinding extends CoinEntryBindingBase {
  /**
   * Describes the three layouts included inside the view at slot 1. Their bindings land in slots
   * 6, 7 and 8, which the constructor casts to the three child binding types.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  /**
   * Maps view ids to slots 5 and 9 to 31 of the 32-slot array. Slots 6 to 8 are filled through
   * INCLUDES instead.
   */
  public static final SparseIntArray viewIndexes;
  
  /**
   * All bits start set, so the first pass treats every dependency as changed. Bit 0x1 is the
   * LiveData, bits 0x2, 0x4 and 0x8 are the included bindings, and 0x20 is the invalidate-all bit.
   */
  public long dirtyFlags = -1L;
  
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(32);
    INCLUDES.setIncludes(1, new String[] { "layout_get_coins_new_style", "layout_get_coins_rectangle_style", "layout_get_coins_simple_style" }, new int[] { 6, 7, 8 }, new int[] { 
          2131558887, 2131558888, 2131558889 });
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131364031, 5);
    viewIndexes.put(2131363073, 9);
    viewIndexes.put(2131362017, 10);
    viewIndexes.put(2131363648, 11);
    viewIndexes.put(2131362998, 12);
    viewIndexes.put(2131362295, 13);
    viewIndexes.put(2131364100, 14);
    viewIndexes.put(2131363070, 15);
    viewIndexes.put(2131363072, 16);
    viewIndexes.put(2131362934, 17);
    viewIndexes.put(2131363956, 18);
    viewIndexes.put(2131362933, 19);
    viewIndexes.put(2131363071, 20);
    viewIndexes.put(2131363430, 21);
    viewIndexes.put(2131363033, 22);
    viewIndexes.put(2131363835, 23);
    viewIndexes.put(2131362794, 24);
    viewIndexes.put(2131363067, 25);
    viewIndexes.put(2131363068, 26);
    viewIndexes.put(2131362918, 27);
    viewIndexes.put(2131363941, 28);
    viewIndexes.put(2131362917, 29);
    viewIndexes.put(2131362478, 30);
    viewIndexes.put(2131363428, 31);
  }
  
  public CoinsDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the views in slot order. The private
    // constructor then casts each slot to its field type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, viewIndexes));
  }
  
  private CoinsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is optional: it is bound with ViewHolderBinding only when that view exists, and the
    // parent receives null otherwise.
    super(bindingComponent, root, (AppCompatImageView)bindings[10], (AppCompatImageView)bindings[2], (View)bindings[13], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[24], (CoinEntryLayout)bindings[12], (ProgressBindingBase)bindings[6], (ProgressPanelBaseBinding)bindings[7], (LoadingStateBinding)bindings[8], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[15], (RecyclerView)bindings[31], (RecyclerView)bindings[21], (AppCompatTextView)bindings[3], 
          (AppCompatTextView)bindings[23], (bindings[5] != null) ? ViewHolderBinding.bind((View)bindings[5]) : null, (NestedScrollView)bindings[14]);
    // These casts check each view's class, so a layout change that alters one fails here with a
    // ClassCastException.
    Guideline guideline = (Guideline)bindings[30];
    AppCompatImageView appCompatImageView1 = (AppCompatImageView)bindings[29];
    AppCompatImageView appCompatImageView2 = (AppCompatImageView)bindings[27];
    AppCompatImageView appCompatImageView3 = (AppCompatImageView)bindings[19];
    AppCompatImageView appCompatImageView4 = (AppCompatImageView)bindings[17];
    ConstraintLayout constraintLayout1 = (ConstraintLayout)bindings[25];
    ConstraintLayout constraintLayout2 = (ConstraintLayout)bindings[26];
    LinearLayout linearLayout = (LinearLayout)bindings[20];
    ConstraintLayout constraintLayout3 = (ConstraintLayout)bindings[16];
    ConstraintLayout constraintLayout4 = (ConstraintLayout)bindings[9];
    AppCompatTextView appCompatTextView1 = (AppCompatTextView)bindings[11];
    AppCompatTextView appCompatTextView2 = (AppCompatTextView)bindings[28];
    AppCompatTextView appCompatTextView3 = (AppCompatTextView)bindings[18];
    // Clears the tags that mapBindings used to locate these views.
    this.saveButton.setTag(null);
    this.undoButton.setTag(null);
    // Each included binding that is present is attached to this binding as a child.
    ViewDataBinding viewDataBinding = this.progressBinding;
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    viewDataBinding = this.progressPanelBinding;
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    viewDataBinding = this.loadingBinding;
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((ConstraintLayout)bindings[1]).setTag(null);
    this.titleText.setTag(null);
    // These views are looked up by id on the root after the slot-based fields are set, not taken
    // from the slot array.
    this.gameBanner = CoinCenterBannerBinding.bind(root.findViewById(mobi.elmerio.selvolix.R.id.game_banner));
    this.toolsBanner = CoinCenterBannerBinding.bind(root.findViewById(mobi.elmerio.selvolix.R.id.tools_banner));
    this.twoPeopleBanner = CoinCenterBannerBinding.bind(root.findViewById(mobi.elmerio.selvolix.R.id.two_people_banner));
    this.taskSection = root.findViewById(mobi.elmerio.selvolix.R.id.task_section);
    this.layoutMore = root.findViewById(mobi.elmerio.selvolix.R.id.layout_more);
    // The root is tagged before invalidateAll, so the binding is reachable from its view when the
    // first pass is scheduled.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // The flags are copied and cleared under the lock. A change that arrives during the pass
      // sets fresh bits and causes another pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    SubsViewModel subsViewModel = this.viewModel;
    int visibility = 0;
    // 0x31 masks bits 0x1, 0x10 and 0x20. LiveData changes set 0x1 and invalidateAll sets 0x20, so
    // a full invalidate always enters this block.
    long l2 = l & 0x31L;
    if (l2 != 0L) {
      MutableLiveData<Boolean> mutableLiveData;
      if (subsViewModel != null) {
        mutableLiveData = subsViewModel.historySubscribed;
      } else {
        mutableLiveData = null;
      } 
      // Registering under local field id 0 routes later LiveData changes to case 0 of
      // onFieldChange. Passing null when there is no view model drops any earlier registration.
      updateLiveDataRegistration(0, mutableLiveData);
      Boolean value = null;
      if (mutableLiveData != null)
        value = (Boolean)mutableLiveData.getValue(); 
      // safeUnbox turns a null value into false, so with no view model or no value the views keep
      // visibility 0 (visible).
      boolean bool = ViewDataBinding.safeUnbox(value);
      // The 0x80 and 0x40 bits record which branch was taken.
      long l3 = l;
      if (l2 != 0L)
        if (bool) {
          l3 = l | 0x80L;
        } else {
          l3 = l | 0x40L;
        }  
      l = l3;
      // Subscribed users don't see these views.
      if (bool)
        visibility = 8; 
    } 
    // The views are touched only when a masked bit was set. For example, flags of 0x4 alone
    // (simple style changed) skip this block and only run the child passes.
    if ((l & 0x31L) != 0L) {
      this.saveButton.setVisibility(visibility);
      this.undoButton.setVisibility(visibility);
      this.titleText.setVisibility(visibility);
    } 
    // The three child bindings are asked to run on every pass, whichever bit triggered it.
    executeBindingsOn(this.progressBinding);
    executeBindingsOn(this.progressPanelBinding);
    executeBindingsOn(this.loadingBinding);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags are checked first. Only if they are clear are the three child
      // bindings asked, in the same order executeBindings uses.
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.progressBinding.hasPendingBindings())
      return true; 
    if (this.progressPanelBinding.hasPendingBindings())
      return true; 
    return this.loadingBinding.hasPendingBindings();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 32 (0x20) lies inside the 0x31 mask, so a full invalidate re-evaluates visibility. All
      // three child bindings are invalidated before a single rebind is requested.
      this.dirtyFlags = 32L;
    } 
    this.progressBinding.invalidateAll();
    this.progressPanelBinding.invalidateAll();
    this.loadingBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the historySubscribed LiveData, 1 the ProgressBindingBase child, 2 the
    // LoadingStateBinding child and 3 the ProgressPanelBaseBinding child. Any other id is ignored.
    // Returning true makes the runtime schedule a rebind.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3)
            return false; 
          ProgressPanelBaseBinding progressPanelBaseBinding = (ProgressPanelBaseBinding)object;
          // Only field id 0, which the runtime uses for a change of the whole object, marks bit
          // 0x8.
          if (fieldId != 0)
            return false; 
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
          } 
        } 
        LoadingStateBinding loadingStateBinding = (LoadingStateBinding)object;
        return onSimpleStyleChanged(fieldId);
      } 
      ProgressBindingBase progressBindingBase = (ProgressBindingBase)object;
      return onNewStyleChanged(fieldId);
    } 
    MutableLiveData mutableLiveData = (MutableLiveData)object;
    return onCoinsLiveDataChanged(fieldId);
  }
  
  /**
   * Bit 0x1 lies inside the executeBindings mask, so the next pass re-reads the LiveData and
   * recomputes visibility.
   */
  public final boolean onCoinsLiveDataChanged(int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  /**
   * Bit 0x2 lies outside the 0x31 mask. It only makes hasPendingBindings true and causes a pass
   * that re-runs the child bindings.
   */
  public final boolean onNewStyleChanged(int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  /**
   * Bit 0x4 likewise lies outside the 0x31 mask, so it changes no visibility and only triggers a
   * pass.
   */
  public final boolean onSimpleStyleChanged(int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
      return true;
    } 
  }
}
