package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

/**
 * Binding for the sticker share screen with six included parts; each nested binding gets this as
 * its parent and shares its dirty tracking.
 */
public final class FragmentStickerShareBinding extends FrameBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * It starts with every bit set, so the binding counts as dirty even before j() runs in the
     * constructor.
     */
    public long dirtyFlags = -1;

    static {
        // Ten slots: root 0, container 1, includes 2 to 7, and ids 8 and 9.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        // The includes are attached under slot 1, not the root; names, indices and layout ids must
        // stay aligned one to one.
        includedLayouts.a(1, new String[]{"sticker_share_bg_part", "sticker_share_sticker_part", "sticker_share_button_part", "sticker_share_share_part", "sticker_share_coins_part", "sticker_share_diamonds_part"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.sticker_share_bg_part, R.layout.sticker_share_sticker_part, R.layout.sticker_share_button_part, R.layout.sticker_share_share_part, R.layout.sticker_share_coins_part, R.layout.sticker_share_diamonds_part});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.starts_view, 8);
        sViewsWithIds.put(R.id.banner_carousel, 9);
    }

    public FragmentStickerShareBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 must equal the count given to IncludedLayouts; otherwise bindings[9] overflows
        // the array.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentStickerShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order in these casts must match the include indices: slot 2 is the bg part and
        // slot 7 the diamonds part.
        super(bindingComponent, root, (FrameLayout) bindings[9], (PairTextBinding) bindings[4], (ThreeSlotBinding) bindings[6], (ThreeViewBaseBinding) bindings[7], (ButtonGroupBaseBinding) bindings[2], (ThreeTextListBindingBase) bindings[5], (CardProgressBinding) bindings[3]);
        CardView startsView = (CardView) bindings[8];
        ViewDataBinding viewDataBinding = this.placeholderView;
        if (viewDataBinding != null) {
            // Each nested binding is pointed at this one as its parent, and only when it is
            // non-null, so rebind requests from a child reach this binding.
            viewDataBinding.m = this;
        }
        ViewDataBinding viewDataBinding2 = this.headerView;
        if (viewDataBinding2 != null) {
            viewDataBinding2.m = this;
        }
        ViewDataBinding viewDataBinding3 = this.cardView;
        if (viewDataBinding3 != null) {
            viewDataBinding3.m = this;
        }
        ViewDataBinding viewDataBinding4 = this.dialogCoin;
        if (viewDataBinding4 != null) {
            viewDataBinding4.m = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding5 = this.loadingView;
        if (viewDataBinding5 != null) {
            viewDataBinding5.m = this;
        }
        ViewDataBinding viewDataBinding6 = this.messageText;
        if (viewDataBinding6 != null) {
            viewDataBinding6.m = this;
        }

        // s() tags the root before j(), so the initial rebind runs against a fully wired
        // hierarchy.
        s(root);
        j();
    }

    public final boolean onChangeBgState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 1 to 32 each track one field; 64 is kept for a full rebind.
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
    public final void d() {
        synchronized (this) {
            // Its own flags are cleared before each included binding runs, so a change a child
            // raises during execution marks its own flags.
            this.dirtyFlags = 0;
        }
        dialogCoin.e();
        messageText.e();
        placeholderView.e();
        loadingView.e();
        headerView.e();
        cardView.e();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (dialogCoin.h()) {
            return true;
        }
        if (messageText.h()) {
            return true;
        }
        if (placeholderView.h()) {
            return true;
        }
        if (loadingView.h()) {
            return true;
        }
        if (headerView.h()) {
            return true;
        }
        if (cardView.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 64 sits above the six per-field bits, so "rebind all" cannot clash with any single
            // change bit.
            this.dirtyFlags = 64;
        }
        // Every child is invalidated as well, so one p() call rebinds the whole tree.
        dialogCoin.j();
        messageText.j();
        placeholderView.j();
        loadingView.j();
        headerView.j();
        cardView.j();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int localAttrId, Object localArgs) {
        // The field id picks the included binding. The cast checks only the sender's type, and
        // only attribute 0 marks the field dirty.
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
                // Field 5 is handled inline and sets bit 32, the last per-field bit.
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
