/*
 * Drives a coin counter view from a CoinViewModel: its pay-member flag hides or shows the whole
 * layout, its coin count becomes the label text, its purchase-in-progress flag dims the check icon
 * and its can-purchase flag shows or hides that icon. Each LiveData is registered under its own
 * local field id, and a change to one sets only its dirty bit through onFieldChange.
 * executeBindings then takes and clears the bits under a lock, recomputes only the values whose
 * masks match, and applies them to the views outside the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.purchase2.CoinViewModel;

public final class PriceCounterBinding extends ImageItemBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The one view found by ID goes to slot 3; the root and the two other views take slots 0
        // to 2.
        viewIds.put(2131362675, 3);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout layoutRoot;

    public PriceCounterBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    // Takes the views that l() collected from the layout.
    private PriceCounterBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                view,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1]);
        check.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        label.setTag(null);
        setRootTag(view);
        // Overwrites the -1 from the field initializer with 0x20, a bit inside all four masks, so
        // the first pass computes every view value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means a change that arrives during this pass sets
        // fresh bits and is rebound on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so all four blocks use the same instance.
        CoinViewModel coinModel = viewModel;

        int viewGoneBit = 0;
        float firstIconAlpha = 0.0F;
        String countValue = null;
        int viewVisibleBit = 0;

        // Bits 0x1..0x8 track the view model's live data fields, 0x10 the view model itself.
        if ((dirtyFlags & 0x31L) != 0L) {

            androidx.lifecycle.LiveData payMemberRaw = null;

            if (coinModel != null) {
                payMemberRaw = coinModel.payMemberState;
            }
            // Id 0 here matches case 0 in onFieldChange; passing null drops any earlier
            // registration for that id.
            updateLiveDataRegistration(0, payMemberRaw);

            // safeUnbox turns a missing view model or null value into false, so the layout stays
            // visible by default.
            boolean isPayMember = ViewDataBinding.safeUnbox(payMemberRaw != null ? (Boolean) payMemberRaw.getValue() : null);

            if ((dirtyFlags & 0x31L) != 0L) {

                if (isPayMember) {
                    dirtyFlags |= 0x80;

                } else {
                    dirtyFlags |= 0x40;
                }
            }

            // For example, a value of true gives GONE and hides the whole layout.
            viewGoneBit = isPayMember ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x32L) != 0L) {

            MutableLiveData countRaw = null;

            if (coinModel != null) {
                countRaw = coinModel.coinCount;
            }
            updateLiveDataRegistration(1, countRaw);

            Integer countObj = countRaw != null ? (Integer) countRaw.getValue() : null;
            // Example: a null count or missing view model shows "0"; a count of 25 shows "25".
            int countInt = countObj != null ? countObj : 0;

            countValue = String.valueOf(countInt);
        }
        if ((dirtyFlags & 0x34L) != 0L) {

            MutableLiveData purchaseRaw = null;

            if (coinModel != null) {
                purchaseRaw = coinModel.purchaseInProgress;
            }

            updateLiveDataRegistration(2, purchaseRaw);

            boolean isLoading = ViewDataBinding.safeUnbox(purchaseRaw != null ? (Boolean) purchaseRaw.getValue() : null);

            if ((dirtyFlags & 0x34L) != 0L) {

                if (isLoading) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            // Dims the icon to 30% opacity while a purchase runs; otherwise it is fully opaque.
            firstIconAlpha = isLoading ? 0.3F : 1.0F;
        }
        if ((dirtyFlags & 0x38L) != 0L) {

            MutableLiveData canPurchaseRaw = null;
            if (coinModel != null) {
                canPurchaseRaw = coinModel.canPurchase;
            }
            updateLiveDataRegistration(3, canPurchaseRaw);

            boolean canPurchase = ViewDataBinding.safeUnbox(canPurchaseRaw != null ? (Boolean) canPurchaseRaw.getValue() : null);
            if ((dirtyFlags & 0x38L) != 0L) {
                if (canPurchase) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }

            // With no view model this is false, so the check icon is hidden by default.
            viewVisibleBit = canPurchase ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            // setAlpha exists from API 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.check.setAlpha(firstIconAlpha);
            }
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            this.check.setVisibility(viewVisibleBit);
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            this.layoutRoot.setVisibility(viewGoneBit);
        }

        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.label, countValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Each local id maps to the LiveData registered under it in executeBindings: 0 pay-member
        // state, 1 coin count, 2 purchase in progress, 3 can purchase, setting bits 0x1, 0x2, 0x4
        // and 0x8; only field id 0 counts.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle(fieldId);
            }
            case 1: {
                return onChangeViewModelCount(fieldId);
            }
            case 2: {
                return onChangeViewModelVisible(fieldId);
            }
            case 3: {
                boolean changed = true;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * For example, a new coin count sets 0x2, which only mask 0x32 matches, so only the label text
     * is recomputed and set.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

}
