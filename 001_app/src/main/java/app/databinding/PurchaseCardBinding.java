/*
 * Binds a coin-pack purchase card. Four setters store a pack type, two strings and a loading flag;
 * each ORs its own bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the flags, derives visibilities from the pack type and the loading state, and updates only the
 * views whose mask matches the set bits, then runs the included toolbar binding. invalidateAll
 * sets bit 32, which every mask contains, so a full refresh touches all views. The constructor
 * maps seventeen slots, one of them that included binding, and registers it as contained.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sticker.CoinPackType;

public final class PurchaseCardBinding extends ProgressStateBinding {
    /**
     * Seventeen slots: the root, the mapped views and one included layout.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(17);
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bits: 1 toolbar child changed, 2 pack type, 4 setMessage, 8 loading, 16 discount price, 32
     * full refresh. The -1 start is replaced by 32 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags in one synchronized block means a setter running
            // during the pass sets a new bit for the next pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works on one consistent set of values.
        CoinPackType coinPackType = this.mResourceModel;
        String message = this.mTitle;
        boolean loading = this.mLoading;
        String title = this.mMessage;
        // Mask 34 is bit 2 or bit 32.
        long resourceFlags = flags & 34;
        int labelVis;
        if (resourceFlags != 0) {
            // Example: COINS_VIP gives 1, which becomes 0 (View.VISIBLE) below for the status
            // label; any other type, including null, ends as 8 (View.GONE).
            labelVis = coinPackType == CoinPackType.COINS_VIP ? 1 : 0;
            if (resourceFlags != 0) {
                flags |= labelVis != 0 ? 2048 : 1024;
            }
            labelVis = labelVis != 0 ? 0 : 8;
        } else {
            labelVis = 0;
        }
        int progressVis;
        int panelVis;
        // Mask 40 is bit 8 or bit 32.
        long loadingFlags = flags & 40;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                flags |= loading ? 640 : 320;
            }
            // While loading, the views set from progressVis are gone (8) and those set from
            // panelVis are visible (0); when not loading the two groups swap.
            progressVis = loading ? 8 : 0;
            panelVis = loading ? 0 : 8;
        } else {
            progressVis = 0;
            panelVis = 0;
        }
        // Mask 48 is bit 16 or 32; mask 36 is bit 4 or 32.
        long textFlags = flags & 48;
        long secondaryTextFlags = flags & 36;
        if ((flags & 34) != 0) {
            // toolbarState receives the pack type through w whenever a type change or a full
            // refresh is pending.
            this.toolbarState.w(coinPackType);
            this.statusLabel.setVisibility(labelVis);
        }
        // The four visibilities are set together, so both groups always flip in the same pass.
        if ((40 & flags) != 0) {
            this.iconOne.setVisibility(progressVis);
            this.iconThree.setVisibility(panelVis);
            this.statusLayout.setVisibility(panelVis);
            this.primaryLabel.setVisibility(progressVis);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.tertiaryLabel, title);
        }
        if (secondaryTextFlags != 0) {
            // The plain price row (no discount) shows the full price, as the discount panel's old price does.
            TextViewBindingAdapter.setText(this.primaryLabel, message);
            TextViewBindingAdapter.setText(this.secondaryLabel, message);
        }
        // Runs after w, so any value w gives the child is in place when the child's own pass runs.
        executeBindingsOn(this.toolbarState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then the toolbar child.
        if (this.toolbarState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar child, is observed. Its fieldId 0 sets bit 1 and returns true,
        // so hasPendingBindings reports work; any other id returns false.
        switch (localFieldId) {
            case 0:
                ProfileBinding2 state = (ProfileBinding2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setMessage(String message) {
        // The value goes to the title field, which the pass shows in the plain price row and the secondary label.
        this.mTitle = message;
        synchronized (this) {
            // Bit 4 drives the plain price row and the secondary label (mask 36).
            this.dirtyFlags |= 4;
        }
        // Only this setter and setLoading raise a property change; setDiscountPrice and
        // setResourceModel just request a rebind.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /** The 80% price: the pass shows it in the discount panel's new-price label (mask 48). */
    public final void setDiscountPrice(String discountPrice) {
        this.mMessage = discountPrice;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        requestRebind();
    }

    public final CoinPackType getResourceModel() {
        return this.mResourceModel;
    }

    /** The pack type: the pass hands it to the toolbar row and shows the status label for COINS_VIP (mask 34). */
    public final void setResourceModel(CoinPackType resourceModel) {
        this.mResourceModel = resourceModel;
        synchronized (this) {
            // Bit 2 falls in mask 34.
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 32 alone, discarding pending bits, since 32 is already part of every
            // mask.
            this.dirtyFlags = 32;
        }
        // The included toolbar binding is refreshed as well.
        this.toolbarState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 8 selects the loading visibility group (mask 40).
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        // Inside slot 1's view, recommend_item_purchase_part is included into slot 9 with its
        // layout resource id; the constructor casts slot 9 to ProfileBinding2.
        includedLayouts.setIncludes(1, new String[]{"recommend_item_purchase_part"}, new int[]{9}, new int[]{2131559020});
        viewIdToIndex = new SparseIntArray();
        // Seven views found by id go to slots 10 to 16; slots 1 to 8 are not keyed by id here, and
        // slot 9 is the include.
        viewIdToIndex.put(2131362175, 10);
        viewIdToIndex.put(2131363025, 11);
        viewIdToIndex.put(2131362764, 12);
        viewIdToIndex.put(2131363351, 13);
        viewIdToIndex.put(2131362669, 14);
        viewIdToIndex.put(2131362668, 15);
        viewIdToIndex.put(2131361916, 16);
    }

    public PurchaseCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
    }

    private PurchaseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen slots reach the superclass in the order 16, 9, 10, 6, 12, 2, 1, 11, 3, 8, 13,
        // 7, 5, 4; slots 14 and 15 are not passed.
        super(bindingComponent, root, (FrameLayout) bindings[16], (ProfileBinding2) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1], (FrameLayout) bindings[11], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[8], (ProgressBar) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        ViewDataBinding binding = this.toolbarState;
        if (binding != null) {
            // Links the included toolbar binding to this parent so its rebind requests run through
            // here.
            setContainedBinding(binding);
        }
        // Clears the binding tags on the views this binding works with, as is done for the root
        // below.
        this.iconTwo.setTag(null);
        this.iconFour.setTag(null);
        this.contentLayout.setTag(null);
        this.statusLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.tertiaryLabel.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 32 and schedules the first full pass.
        invalidateAll();
    }
}
