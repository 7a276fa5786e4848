/*
 * Shows a coin row driven by a CoinViewModel. The text takes the coin count, the Lottie animation
 * fades and hides with purchase state, and the whole root layout hides for pay members.
 * executeBindings reads the viewModel's four LiveData fields and registers each under its own
 * local field id, so later changes come back through onFieldChange. It writes the views only for
 * the groups whose dirty bits are set. Each local field id N marks bit 1<<N and invalidateAll sets
 * 0x20. Every group mask also includes 0x10 and 0x20, so either of those rebinds all four views.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.purchase2.CoinViewModel;

public final class LottieProgressBinding extends LottieTextBindingBase {
    
    public LottieProgressBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        // Four slots with no includes: 0 is the root layout, 1 the title text, 2 the animation and
        // 3 the icon keyed in VIEW_IDS.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, null,
                LottieProgressBinding.VIEW_IDS));
    }

    private LottieProgressBinding(final DataBindingComponent dataBindingComponent, final View rootView, Object[] mapBindings) {
        super(dataBindingComponent, rootView, (LottieAnimationView) mapBindings[2],
                (AppCompatTextView) mapBindings[1]);
        // The icon is mapped but kept only as a local.
        final AppCompatImageView iconView = (AppCompatImageView) mapBindings[3];
        this.dirtyFlags = -1L;
        this.animation.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.title.setTag((Object) null);
        this.setRootTag(rootView);
        // The all-ones flags are replaced by 0x20 here, so the first pass evaluates every group.
        this.invalidateAll();
    }
    
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(2131362675, 3);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CoinViewModel viewModel = this.viewModel;
        float alpha = 0.0f;
        int layoutVisibility;
        String countText;
        int animationVisibility;
        // 0x3F covers the four LiveData bits 0x1 to 0x8 plus 0x10 and 0x20; if none is set, no
        // view is touched below.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // Mask 0x31 is bit 0x1, from local field 0, together with 0x10 and 0x20.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                androidx.lifecycle.LiveData<Boolean> payMemberState;
                if (viewModel != null) {
                    payMemberState = viewModel.payMemberState;
                }
                else {
                    payMemberState = null;
                }
                // Local field 0 ties payMemberState to bit 0x1 through onFieldChange.
                this.updateLiveDataRegistration(0, payMemberState);
                Boolean payMemberValue;
                if (payMemberState != null) {
                    payMemberValue = (Boolean) payMemberState.getValue();
                }
                else {
                    payMemberValue = null;
                }
                // safeUnbox turns a null value into false, so a missing viewModel or an unset
                // state leaves the layout visible.
                final boolean payMember = ViewDataBinding.safeUnbox(payMemberValue);
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    // These bits only mark the chosen branch in the local copy; the view writes
                    // below test only the low six bits.
                    dirtyFlags |= (payMember ? 128L : 64L);
                }
                if (payMember) {
                    // Example: payMemberState holding true gives GONE, and the check at the bottom
                    // hides the whole root layout.
                    layoutVisibility = View.GONE;
                }
                else {
                    layoutVisibility = 0;
                }
            }
            else {
                layoutVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                MutableLiveData<Integer> coinCount;
                if (viewModel != null) {
                    coinCount = viewModel.coinCount;
                }
                else {
                    coinCount = null;
                }
                // Local field 1 ties coinCount to bit 0x2.
                this.updateLiveDataRegistration(1, (LiveData<?>) coinCount);
                Integer countValue;
                if (coinCount != null) {
                    countValue = (Integer) coinCount.getValue();
                }
                else {
                    countValue = null;
                }
                // A null count, whether from a missing viewModel or an unset LiveData, shows as
                // "0"; a count of 25 shows as "25".
                countText = String.valueOf(countValue == null ? 0 : countValue.intValue());
            }
            else {
                countText = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                MutableLiveData<Boolean> purchaseInProgress;
                if (viewModel != null) {
                    purchaseInProgress = viewModel.purchaseInProgress;
                }
                else {
                    purchaseInProgress = null;
                }
                // Local field 2 ties purchaseInProgress to bit 0x4.
                this.updateLiveDataRegistration(2, (LiveData<?>) purchaseInProgress);
                Boolean inProgressValue;
                if (purchaseInProgress != null) {
                    inProgressValue = (Boolean) purchaseInProgress.getValue();
                }
                else {
                    inProgressValue = null;
                }
                final boolean inProgress = ViewDataBinding.safeUnbox(inProgressValue);
                if ((dirtyFlags & 0x34L) != 0x0L) {
                    dirtyFlags |= (inProgress ? 512L : 256L);
                }
                if (inProgress) {
                    // While a purchase is in progress the animation is drawn at 30 percent
                    // opacity; otherwise it is fully opaque.
                    alpha = 0.3f;
                }
                else {
                    alpha = 1.0f;
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                MutableLiveData<Boolean> canPurchase;
                if (viewModel != null) {
                    canPurchase = viewModel.canPurchase;
                }
                else {
                    canPurchase = null;
                }
                // Local field 3 ties canPurchase to bit 0x8.
                this.updateLiveDataRegistration(3, (LiveData<?>) canPurchase);
                Boolean canPurchaseValue;
                if (canPurchase != null) {
                    canPurchaseValue = (Boolean) canPurchase.getValue();
                }
                else {
                    canPurchaseValue = null;
                }
                final boolean purchasable = ViewDataBinding.safeUnbox(canPurchaseValue);
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    dirtyFlags |= (purchasable ? 2048L : 1024L);
                }
                // A null or false canPurchase hides the animation; only true shows it.
                animationVisibility = purchasable ? 0 : View.GONE;
            }
            else {
                animationVisibility = 0;
            }
        }
        else {
            // These values are never applied, because each write below needs one of the bits that
            // were all clear here.
            countText = null;
            alpha = 0.0f;
            layoutVisibility = 0;
            animationVisibility = 0;
        }
        // The alpha is applied only for the purchase-in-progress group, and only when the build
        // SDK level is at least 11.
        if ((dirtyFlags & 0x34L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.animation.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.animation.setVisibility(animationVisibility);
        }
        // Example: after invalidateAll with no viewModel, the root stays visible, the title reads
        // "0", the alpha is 1.0 and the animation is GONE.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.rootLayout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, countText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the bit every group mask includes, so the next pass re-reads all four
            // LiveData values.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 is payMemberState, 1
        // coinCount, 2 purchaseInProgress and 3 canPurchase. Each handled id with field id 0 sets
        // bit 1<<N.
        switch (localFieldId) {
            default: {
                return false;
            }
            // Local field 3 sets bit 0x8, which the 0x38 mask turns into a visibility update for
            // the animation.
            case 3: {
                final MutableLiveData<?> changedData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final MutableLiveData<?> changedData = (MutableLiveData<?>) object;
                // onCountChanged sets bit 0x4, the bit the 0x34 mask reads for purchaseInProgress
                // and the alpha.
                return this.onCountChanged(fieldId);
            }
            case 1: {
                final LiveData<?> changedData = (LiveData<?>) object;
                // onPayChanged sets bit 0x2, the bit the 0x32 mask reads for the coin count text.
                return this.onPayChanged(fieldId);
            }
            case 0: {
                final LiveData<?> changedData = (LiveData<?>) object;
                // onPurchaseChanged sets bit 0x1, the bit the 0x31 mask reads for payMemberState
                // and the root visibility.
                return this.onPurchaseChanged(fieldId);
            }
        }
    }
    
    /**
     * Only field id 0 is handled; the bit is set and true is returned inside one synchronized
     * block.
     */
    public final boolean onPayChanged(final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    public final boolean onPurchaseChanged(final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    public final boolean onCountChanged(final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
    }
}
