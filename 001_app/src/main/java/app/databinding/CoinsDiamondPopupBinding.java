/*
 * Binds a popup whose body includes four sub-layouts: a coins background part, two diamond item
 * layouts and a coins-and-diamond item layout. The constructor maps fourteen slots, hands the
 * included bindings and a few views to the superclass, and registers each included binding as
 * contained. Dirty state is a bit set in mDirtyFlags: onFieldChange sets bit 1, 2, 4 or 8 for
 * local fields 0 to 3, and invalidateAll sets 16. executeBindings clears the bits before cascading
 * into every included binding in a fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CoinsDiamondPopupBinding extends TabPanelBinding {
    /**
     * Records which included layouts sit under which parent slot, so that mapBindings creates
     * their bindings instead of returning plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Under the view in slot 1, slots 2 to 5 receive bindings for the four named layouts, in
        // order. Both diamond items use the same layout, so they become two separate bindings of
        // one type.
        includedLayouts.setIncludes(1, new String[]{"get_coins_bg_part", "adapter_diamond_pop_item", "adapter_diamond_pop_item", "adapter_coins_diamond_pop_item"}, new int[]{2, 3, 4, 5}, new int[]{2131558863, 2131558510, 2131558510, 2131558503});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Views that have ids go to slots 6 to 13, after the included slots.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362204, 6);
        sViewsWithIds.put(2131363648, 7);
        sViewsWithIds.put(2131363153, 8);
        sViewsWithIds.put(2131363152, 9);
        sViewsWithIds.put(2131363151, 10);
        sViewsWithIds.put(2131361916, 11);
        sViewsWithIds.put(2131362170, 12);
        sViewsWithIds.put(2131362175, 13);
    }

    public CoinsDiamondPopupBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fourteen slots: the root at 0, the include container at 1, the includes at 2 to 5, and
        // the id-mapped views at 6 to 13.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private CoinsDiamondPopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is the background part, slots 3 and 4 are the two diamond item bindings, and slot
        // 5 is the coins item binding; their types match the fields read in hasPendingBindings.
        super(dataBindingComponent, view, (FrameLayout) objArr[11], (View) objArr[12], (AppCompatImageView) objArr[13], (ImageTextBindingBase) objArr[3], (ImageTextBindingBase) objArr[4], (StretchTextBindingBase) objArr[5], (GetCoinsBgPartBinding) objArr[2], (View) objArr[9], (AppCompatTextView) objArr[8]);
        this.mDirtyFlags = -1;
        // Link each included binding to this containing binding.
        ViewDataBinding leftBinding = this.leftButtonBinding;
        if (leftBinding != null) {
            setContainedBinding(leftBinding);
        }
        ViewDataBinding rightBinding = this.rightButtonBinding;
        if (rightBinding != null) {
            setContainedBinding(rightBinding);
        }
        ViewDataBinding coinsBinding = this.listBinding;
        if (coinsBinding != null) {
            setContainedBinding(coinsBinding);
        }
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ((ConstraintLayout) objArr[1]).setTag((Object) null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles local field 2. Only change id 0 sets bit 4 and returns true; any other id is
     * reported as unhandled and leaves the flags unchanged.
     */
    public boolean onChangeCoinsPop(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles local field 0 the same way, setting bit 1 only for change id 0.
     */
    public boolean onChangeLeftDiamond(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles local field 1 the same way, setting bit 2 only for change id 0.
     */
    public boolean onChangeRightDiamond(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the included bindings run, so a change that
        // arrives during the cascade sets a fresh bit and requests another pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.leftButtonBinding);
        executeBindingsOn(this.rightButtonBinding);
        executeBindingsOn(this.listBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work anywhere counts, whether a set bit here or a pending rebind in any of the
        // four included bindings; checking stops at the first true.
        GetCoinsBgPartBinding threeViewBinding2 = this.headerBinding;
        if (threeViewBinding2.hasPendingBindings()) {
            return true;
        }
        ImageTextBindingBase imageTextBindingBase = this.leftButtonBinding;
        if (imageTextBindingBase.hasPendingBindings()) {
            return true;
        }
        ImageTextBindingBase imageTextBindingBase2 = this.rightButtonBinding;
        if (imageTextBindingBase2.hasPendingBindings()) {
            return true;
        }
        StretchTextBindingBase stretchTextBindingBase = this.listBinding;
        if (!stretchTextBindingBase.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, separate from the per-field bits 1 to 8, then invalidates every
            // included binding so the whole popup rebinds on the next pass.
            this.mDirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        this.leftButtonBinding.invalidateAll();
        this.rightButtonBinding.invalidateAll();
        this.listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by local field index: 0, 1 and 2 go to the three onChange methods, and 3 is
        // handled inline with bit 8. For example, field 1 with change id 0 sets bit 2 and returns
        // true, while any index above 3 returns false.
        if (i == 0) {
            return onChangeLeftDiamond(i2);
        }
        if (i == 1) {
            return onChangeRightDiamond(i2);
        }
        if (i == 2) {
            return onChangeCoinsPop(i2);
        }
        if (i != 3) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
