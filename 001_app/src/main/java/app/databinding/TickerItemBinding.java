/*
 * Shows a coin counter row driven by the CoinViewModel held in mTickerState. Four LiveData values
 * control the row's visibility, the coin text in both a label and a TickerView, the ticker's
 * visibility, and the end icon's visibility and alpha. Each LiveData is registered under a local
 * field id. A change reaches onFieldChange and sets that field's dirty bit. executeBindings then
 * recomputes and writes only the views whose bits are set.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import mobi.elmerio.selvolix.BR;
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

import com.robinhood.ticker.TickerView;

import app.purchase2.CoinViewModel;

public final class TickerItemBinding extends TickerBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    // Bits 0-3: payMemberState, coinCount, purchaseInProgress, canPurchase; bit 5: everything.
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only icon_start is found by id, at slot 4. Slots 1 to 3 are found by binding tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.icon_start, 4);
    }


    public TickerItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TickerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 is the start icon, slot 3 the end icon, slot 1 the label text and slot 2 the
        // TickerView.
        super(component, view, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1], (TickerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconEnd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.tickerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the updateLiveDataRegistration calls in
        // executeBindings: 0 is payMemberState, 1 coinCount, 2 purchaseInProgress and 3
        // canPurchase. Each id sets bit 1 << id, and only for a whole-value change (BR._all).
        switch (localFieldId) {
            case 0 :
                return setLiveDataZeroDirty(fieldId);
            case 1 :
                return setLiveDataOneDirty(fieldId);
            case 2 :
                return setLiveDataTwoDirty(fieldId);
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean setLiveDataOneDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean setLiveDataZeroDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean setLiveDataTwoDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes that arrive while views
            // are being written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        CoinViewModel viewModel = this.mTickerState;
        float iconEndAlpha = 0.0f;
        int rootVisibility;
        String coinCountText;
        int tickerViewVisibility;
        int iconEndVisibility;
        // 0x3f covers the four LiveData bits plus bits 4 and 5. Each mask below is one LiveData
        // bit combined with bits 4 and 5, so after invalidateAll (0x20) every branch runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            long payMemberStateDirty = dirtyFlags & 0x31L;
            if (payMemberStateDirty != 0) {
                androidx.lifecycle.LiveData<Boolean> tickerStatePayMemberState;
                if (viewModel != null) {
                    tickerStatePayMemberState = viewModel.payMemberState;
                } else {
                    tickerStatePayMemberState = null;
                }
                // Registers local field 0 on the current LiveData, replacing any earlier
                // registration. A null view model passes null and drops the registration.
                updateLiveDataRegistration(0, tickerStatePayMemberState);
                // A missing view model or a missing value unboxes to false, so the row stays
                // visible.
                boolean payMember = ViewDataBinding.safeUnbox(
                        tickerStatePayMemberState != null ? tickerStatePayMemberState.getValue() : null);
                if (payMemberStateDirty != 0) {
                    // These bits lie above 0x3f, so they change none of the masks tested below.
                    dirtyFlags |= payMember ? 0x200L : 0x100L;
                }
                rootVisibility = payMember ? View.GONE : View.VISIBLE;
            } else {
                rootVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<Integer> tickerStateCoinCount;
                if (viewModel != null) {
                    tickerStateCoinCount = viewModel.coinCount;
                } else {
                    tickerStateCoinCount = null;
                }
                updateLiveDataRegistration(1, tickerStateCoinCount);
                Integer coinCountGetValue;
                if (tickerStateCoinCount != null) {
                    coinCountGetValue = tickerStateCoinCount.getValue();
                } else {
                    coinCountGetValue = null;
                }
                // A missing count shows as 0. For example, a value of 12 yields "12" in both
                // views.
                coinCountText = String.valueOf(coinCountGetValue == null ? 0 : coinCountGetValue.intValue());
            } else {
                coinCountText = null;
            }
            long purchaseInProgressDirty = dirtyFlags & 0x34L;
            if (purchaseInProgressDirty != 0) {
                MutableLiveData<Boolean> tickerStatePurchaseInProgress;
                if (viewModel != null) {
                    tickerStatePurchaseInProgress = viewModel.purchaseInProgress;
                } else {
                    tickerStatePurchaseInProgress = null;
                }
                updateLiveDataRegistration(2, tickerStatePurchaseInProgress);
                boolean inProgress = ViewDataBinding.safeUnbox(
                        tickerStatePurchaseInProgress != null ? tickerStatePurchaseInProgress.getValue() : null);
                if (purchaseInProgressDirty != 0) {
                    dirtyFlags |= inProgress ? 0x880L : 0x440L;
                }
                // While a purchase runs, the ticker shows and the end icon dims to 0.3 alpha.
                // Otherwise the ticker is gone and the icon is fully opaque.
                tickerViewVisibility = inProgress ? View.VISIBLE : View.GONE;
                iconEndAlpha = inProgress ? 0.3f : 1.0f;
            } else {
                tickerViewVisibility = 0;
            }
            long canPurchaseDirty = dirtyFlags & 0x38L;
            if (canPurchaseDirty != 0) {
                MutableLiveData<Boolean> tickerStateCanPurchase;
                if (viewModel != null) {
                    tickerStateCanPurchase = viewModel.canPurchase;
                } else {
                    tickerStateCanPurchase = null;
                }
                updateLiveDataRegistration(3, tickerStateCanPurchase);
                boolean canPurchase = ViewDataBinding.safeUnbox(
                        tickerStateCanPurchase != null ? tickerStateCanPurchase.getValue() : null);
                if (canPurchaseDirty != 0) {
                    dirtyFlags |= canPurchase ? 0x2000L : 0x1000L;
                }
                // The icon is VISIBLE only when canPurchase holds true, and GONE when it is false
                // or null.
                iconEndVisibility = canPurchase ? View.VISIBLE : View.GONE;
            } else {
                iconEndVisibility = 0;
            }
        } else {
            // These values are placeholders. None of them reaches a view, because every write
            // below is guarded by a mask that is a subset of 0x3f.
            coinCountText = null;
            tickerViewVisibility = 0;
            rootVisibility = 0;
            iconEndVisibility = 0;
            iconEndAlpha = 0.0f;
        }
        // Each view is written under the same mask that computed its value, so the 0 defaults left
        // by skipped branches are never applied.
        if ((dirtyFlags & 0x34L) != 0) {
            // View.setAlpha exists only from API 11 on.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconEnd.setAlpha(iconEndAlpha);
            }
            tickerView.setVisibility(tickerViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            iconEnd.setVisibility(iconEndVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The label and the TickerView receive the same string under the same mask.
            TextViewBindingAdapter.setText(this.labelText, coinCountText);
            tickerView.setText(coinCountText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags count, because there are no includes to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone matches every mask in executeBindings, so the next pass recomputes
                // and writes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
