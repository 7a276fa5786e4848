/*
 * Binds a panel whose root ConstraintLayout includes six child layouts (the coin-init dialog and
 * five guidance pages) plus one guideline, and coordinates their bindings. The constructor maps
 * the inflated tree into an eight-slot array, hands the children to the superclass, registers each
 * as contained and calls invalidateAll. A change reported by a child raises that child's bit in
 * dirtyFlags. executeBindings clears the flags and runs every child's pending bindings, while
 * hasPendingBindings checks the flags first and then each child. All dirtyFlags access happens
 * under the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CoinInitPanelBinding extends GuidedBinding {
    /**
     * Eight slots: 0 for the root, 1 to 6 for the included layouts, 7 for the guideline found by
     * id.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bit 1 edit-share, 2 mission, 4 coin-init, 8 vote, 16 explore, 32 profile, 64 set by
     * invalidateAll; the constructor's -1 is overwritten by invalidateAll before any pass runs.
     */
    public long dirtyFlags;

    static {
        // Inside slot 0 (the root), the i-th layout name goes to slot i+1 with its layout resource
        // id, so dialog_home_coin_init lands in slot 1 and default_guidance_vote in slot 6; the
        // constructor casts these slots, so the order here and there must agree.
        includedLayouts.setIncludes(0, new String[]{"dialog_home_coin_init", "default_guidance_mission", "default_guidance_profile", "default_guidance_edit_share", "default_guidance_explore", "default_guidance_vote"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{2131558649, 2131558624, 2131558625, 2131558622, 2131558623, 2131558626});
        viewIdToIndex = new SparseIntArray();
        // The only id-mapped view goes to slot 7, which the constructor reads as the Guideline.
        viewIdToIndex.put(2131363540, 7);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute sets
        // a fresh bit and is not lost.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No values of its own are bound; the pass only forwards to each child.
        executeBindingsOn(this.actionView);
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.bodyView);
        executeBindingsOn(this.titleView);
        executeBindingsOn(this.header);
        executeBindingsOn(this.iconView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that still has work.
        if (this.actionView.hasPendingBindings() || this.footerView.hasPendingBindings() || this.bodyView.hasPendingBindings() || this.titleView.hasPendingBindings() || this.header.hasPendingBindings() || this.iconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child. Only fieldId 0 marks it dirty and returns true; any
        // other field id or slot returns false. For example, slot 3 with fieldId 0 sets bit 8.
        switch (localFieldId) {
            case 0:
                TextImageTextBinding editShare = (TextImageTextBinding) object;
                return onChangeEditShare(fieldId);
            case 1:
                TwoImageBinding mission = (TwoImageBinding) object;
                return onChangeMission(fieldId);
            case 2:
                AnimatedItemBinding coinInit = (AnimatedItemBinding) object;
                return onChangeCoinInit(fieldId);
            case 3:
                ConstraintTextBindingBase vote = (ConstraintTextBindingBase) object;
                return onChangeVote(fieldId);
            case 4:
                ItemCardBinding explore = (ItemCardBinding) object;
                return onChangeExplore(fieldId);
            case 5:
                RoundAvatarBinding profile = (RoundAvatarBinding) object;
                // Same rule as the helpers below, handled inline for the profile child with bit
                // 32.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeEditShare(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeMission(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeCoinInit(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeVote(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeExplore(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any child bits; each child is then invalidated on
            // its own, and requestRebind schedules the next pass.
            this.dirtyFlags = 64;
        }
        this.actionView.invalidateAll();
        this.footerView.invalidateAll();
        this.bodyView.invalidateAll();
        this.titleView.invalidateAll();
        this.header.invalidateAll();
        this.iconView.invalidateAll();
        requestRebind();
    }

    public CoinInitPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and uses includedLayouts and viewIdToIndex to place
        // views and included bindings into an array of 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    private CoinInitPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order 4, 5, 3, 7, 2, 1, 6; any change to the include
        // table must be mirrored here.
        super(bindingComponent, root, (TextImageTextBinding) bindings[4], (ItemCardBinding) bindings[5], (RoundAvatarBinding) bindings[3], (Guideline) bindings[7], (TwoImageBinding) bindings[2], (AnimatedItemBinding) bindings[1], (ConstraintTextBindingBase) bindings[6]);
        this.dirtyFlags = -1;
        ViewDataBinding binding = this.titleView;
        if (binding != null) {
            // setContainedBinding links each child to this parent so that the child's rebind
            // requests go through this binding; null children are skipped.
            setContainedBinding(binding);
        }
        binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding = this.bodyView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        binding = this.footerView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        binding = this.actionView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        binding = this.iconView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets dirtyFlags to 64 and invalidates every child, so the first pass runs everything.
        invalidateAll();
    }
}
