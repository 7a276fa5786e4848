/*
 * Shows or hides parts of a purchase-item panel according to which CoinPackType is bound.
 * setViewModel stores the type, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags, tests for REDEEM, COINS_VIP and VIP, and writes the visibility of the
 * root, nameText, detailLayout and actionText in a single step. Nothing is observed, so a pass is
 * triggered only by setViewModel or by invalidateAll (bit 0x2).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sticker.CoinPackType;
import mobi.elmerio.selvolix.view.CustomProgressView;

public final class CustomProgressBinding extends ProfileBinding2 {
  /**
   * Slots for views found by id. Slots 0 to 3 are filled from binding tags and are not listed
   * here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(2131363511, 4);
    VIEW_IDS.put(2131364012, 5);
    VIEW_IDS.put(2131364016, 6);
    VIEW_IDS.put(2131363102, 7);
    VIEW_IDS.put(2131364013, 8);
    VIEW_IDS.put(2131364015, 9);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout root;

  public CustomProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: four tagged views, numbered 0 to 3, plus the six ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  private CustomProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 7, 3, 1, 6 and 2 are passed in the order the parent constructor expects.
    super(bindingComponent, root, (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[2]);
    // Every bound view is cast, including those the base class does not keep
    ConstraintLayout panelLayout = (ConstraintLayout) bindings[7];
    AppCompatTextView nameView = (AppCompatTextView) bindings[3];
    Space space = (Space) bindings[4];
    ConstraintLayout detailView = (ConstraintLayout) bindings[1];
    AppCompatImageView iconView = (AppCompatImageView) bindings[5];
    CustomProgressView progressView = (CustomProgressView) bindings[8];
    AppCompatTextView progressText = (AppCompatTextView) bindings[9];
    // The root ConstraintLayout is kept because its visibility hides or shows the whole item.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    nameText.setTag(null);
    detailLayout.setTag(null);
    actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. It and setViewModel's 0x1 both fall inside the mask 3 that
        // every step tests.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(CoinPackType viewModel) {
    // The type is stored before the dirty bit is set, so the pass that follows reads the new
    // value. notifyPropertyChanged(9) informs property listeners registered on this binding.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CoinPackType viewModel = this.viewModel;
    int rootVisibility = 0;
    // Any bit in 3 recomputes everything. A null type counts as no type, so all three tests come
    // out false.
    long typeChanged = dirtyFlags & 3L;
    boolean viewModelIsRedeem;
    boolean viewModelIsCoinsVip;
    boolean viewModelIsVip;
    int nameVisibility;
    int detailVisibility;

    if (typeChanged != 0L) {
        viewModelIsRedeem = viewModel == CoinPackType.REDEEM;
        viewModelIsCoinsVip = viewModel == CoinPackType.COINS_VIP;
        viewModelIsVip = viewModel == CoinPackType.VIP;
        if (typeChanged != 0L) {
            dirtyFlags |= viewModelIsRedeem ? 34816L : 17408L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= viewModelIsCoinsVip ? 512L : 256L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= viewModelIsVip ? 128L : 64L;
        }
        // nameText is shown only for REDEEM, and detailLayout only for COINS_VIP.
        nameVisibility = viewModelIsRedeem ? View.VISIBLE : View.GONE;
        detailVisibility = viewModelIsCoinsVip ? View.VISIBLE : View.GONE;
    } else {
        viewModelIsVip = false;
        viewModelIsRedeem = false;
        viewModelIsCoinsVip = false;
        nameVisibility = 0;
        detailVisibility = 0;
    }
    long combinedChanged = dirtyFlags & 3L;
    boolean viewModelIsVipOrRedeem;
    int actionVisibility;
    if (combinedChanged != 0L) {
        boolean viewModelIsVipOrCoinsVip = viewModelIsVip || viewModelIsCoinsVip;
        viewModelIsVipOrRedeem = viewModelIsVip || viewModelIsRedeem;
        if (combinedChanged != 0L) {
            dirtyFlags |= viewModelIsVipOrCoinsVip ? 32L : 16L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= viewModelIsVipOrRedeem ? 8192L : 4096L;
        }
        // actionText is shown for VIP or COINS_VIP.
        actionVisibility = viewModelIsVipOrCoinsVip ? View.VISIBLE : View.GONE;
    } else {
        viewModelIsVipOrRedeem = false;
        actionVisibility = 0;
    }
    long anyChanged = dirtyFlags & 3L;
    if (anyChanged != 0L) {
        boolean viewModelIsAnyType = viewModelIsVipOrRedeem || viewModelIsCoinsVip;
        if (anyChanged != 0L) {
            dirtyFlags |= viewModelIsAnyType ? 8L : 4L;
        }
        // The root is VISIBLE for any of the three types and GONE otherwise, so null or any other
        // type hides the whole item.
        rootVisibility = viewModelIsAnyType ? View.VISIBLE : View.GONE;
    }
    // All four views are written together because every value depends on the same two bits.
    // Example: COINS_VIP gives root VISIBLE, nameText GONE, detailLayout VISIBLE and actionText
    // VISIBLE.
    if ((dirtyFlags & 3L) != 0L) {
        this.root.setVisibility(rootVisibility);
        nameText.setVisibility(nameVisibility);
        detailLayout.setVisibility(detailVisibility);
        actionText.setVisibility(actionVisibility);
    }
  }

    /**
     * Builds the binding for layout recommend_item_purchase_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static CustomProgressBinding create(DataBindingComponent component, View view) {
                    // The public constructor maps the views, clears their tags and queues the
                    // first binding pass, so the result is ready to use.
                    CustomProgressBinding result = new CustomProgressBinding(component, view);
        return result;
    }
}
