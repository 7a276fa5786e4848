/*
 * Concrete data binding for a sticker share screen built from six included child bindings plus two
 * plain views with IDs. Construction maps ten slots, hands the six includes and the banner frame
 * to the base class, links each include that is present and schedules a first rebind. The class
 * sets no view properties itself: executeBindings, hasPendingBindings and invalidateAll pass
 * through to the six children. dirtyFlags keeps one bit per child that reported a whole-object
 * change through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

public final class FragmentStickerShareBinding extends FrameBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set; the constructor's closing invalidateAll replaces it with
     * 64.
     */
    public long dirtyFlags = -1;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The six includes are children of the view in slot 1 and take slots 2 to 7 in the listed
        // order.
        includedLayouts.setIncludes(1, new String[]{"sticker_share_bg_part", "sticker_share_sticker_part", "sticker_share_button_part", "sticker_share_share_part", "sticker_share_coins_part", "sticker_share_diamonds_part"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.sticker_share_bg_part, R.layout.sticker_share_sticker_part, R.layout.sticker_share_button_part, R.layout.sticker_share_share_part, R.layout.sticker_share_coins_part, R.layout.sticker_share_diamonds_part});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The two plain views with IDs take the last slots, 8 and 9.
        sparseIntArray.put(R.id.starts_view, 8);
        sViewsWithIds.put(R.id.banner_carousel, 9);
    }

    public FragmentStickerShareBinding(DataBindingComponent bindingComponent, View root) {
        // Java requires the this call to come first, so the ten-slot array is built inside its
        // argument and the private constructor can pass its entries to super.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentStickerShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the banner frame, goes first; the include slots follow in the order the base
        // constructor takes them, not in slot order.
        super(bindingComponent, root, (FrameLayout) bindings[9], (PairTextBinding) bindings[4], (ThreeSlotBinding) bindings[6], (ThreeViewBaseBinding) bindings[7], (ButtonGroupBaseBinding) bindings[2], (ThreeTextListBindingBase) bindings[5], (CardProgressBinding) bindings[3]);
        CardView startsView = (CardView) bindings[8];
        ViewDataBinding viewDataBinding = this.bar;
        // Each include is linked only when mapBindings found it; a missing one leaves a null field
        // that is skipped.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.contentView;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.frame;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.actionSingle;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding5 = this.titleView;
        if (viewDataBinding5 != null) {
            setContainedBinding(viewDataBinding5);
        }
        ViewDataBinding viewDataBinding6 = this.actionSend;
        if (viewDataBinding6 != null) {
            setContainedBinding(viewDataBinding6);
        }

        // Stores this binding on the root view for later lookup, then invalidates so the first
        // pass runs.
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeBgState(int fieldId) {
        // Only field ID 0, data binding's all-fields ID, sets a bit; the bits are bg 1, sticker 2,
        // share 4, button 8 and coins 16, and slot 5 takes 32 inline.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeStickerState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeShareState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeButtonState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeCoinsState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the children run, so a change arriving during the pass keeps
        // its new bit.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(actionSingle);
        executeBindingsOn(actionSend);
        executeBindingsOn(bar);
        executeBindingsOn(titleView);
        executeBindingsOn(contentView);
        executeBindingsOn(frame);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags first, then the six children in the executeBindings order.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (actionSingle.hasPendingBindings()) {
            return true;
        }
        if (actionSend.hasPendingBindings()) {
            return true;
        }
        if (bar.hasPendingBindings()) {
            return true;
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (frame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 64 sits above the six child bits and marks the binding as
            // pending.
            this.dirtyFlags = 64;
        }
        actionSingle.invalidateAll();
        actionSend.invalidateAll();
        bar.invalidateAll();
        titleView.invalidateAll();
        contentView.invalidateAll();
        frame.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        // localFieldId picks the child slot, 0 to 5; any other slot returns false. Example: slot 2
        // with attribute 0 sets bit 4, so flags of 1 become 5.
        switch (localFieldId) {
            case 0: {
                PairTextBinding base = (PairTextBinding) localArgs;
                return this.onChangeBgState(localAttrId);
            }
            case 1: {
                ThreeSlotBinding base = (ThreeSlotBinding) localArgs;
                return this.onChangeStickerState(localAttrId);
            }
            case 2: {
                CardProgressBinding base = (CardProgressBinding) localArgs;
                return this.onChangeShareState(localAttrId);
            }
            case 3: {
                ThreeViewBaseBinding base = (ThreeViewBaseBinding) localArgs;
                return this.onChangeButtonState(localAttrId);
            }
            case 4: {
                ButtonGroupBaseBinding base = (ButtonGroupBaseBinding) localArgs;
                return this.onChangeCoinsState(localAttrId);
            }
            case 5: {
                ThreeTextListBindingBase base = (ThreeTextListBindingBase) localArgs;
                if (localAttrId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

}
