/*
 * Binds the fragment_guidance_app_style layout, whose root includes six sub-layouts, each with its
 * own binding, plus one Guideline. The constructor maps eight slots, registers each non-null
 * included binding as contained, and invalidates everything. Each dirty bit from 0x1 to 0x20 marks
 * one local field, and 0x40 marks a full invalidation. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding and then on all six included bindings, so those calls
 * expect every panel to be non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeCoinBinding extends BaseEditorBinding {

    /**
     * Describes which slots hold included layouts. The 8 is the size of the slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayoutProperties = new String[] {"dialog_home_coin_init", "app_style_guidance_profile", "app_style_guidance_mission", "app_style_guidance_edit_share", "app_style_guidance_explore", "app_style_guidance_vote"};
        // Parallel to the two arrays beside it: dialog_home_coin_init lands in slot 1,
        // app_style_guidance_profile in slot 2, and so on up to app_style_guidance_vote in slot 6.
        int[] includedLayoutIds = new int[] {1,2,3,4,5,6};
        int[] includedlayouts = new int[] {mobi.elmerio.selvolix.R.layout.dialog_home_coin_init,mobi.elmerio.selvolix.R.layout.app_style_guidance_profile,mobi.elmerio.selvolix.R.layout.app_style_guidance_mission,mobi.elmerio.selvolix.R.layout.app_style_guidance_edit_share,mobi.elmerio.selvolix.R.layout.app_style_guidance_explore,mobi.elmerio.selvolix.R.layout.app_style_guidance_vote};
        // Index 0 is the slot of the view that contains these includes, so all six are looked up
        // under the root.
        includes.setIncludes(0, includedLayoutProperties, includedLayoutIds, includedlayouts);
        viewIds = new SparseIntArray();
        // Slot 7, the only entry, is the view found by id and cast to Guideline below.
        viewIds.put(2131363540, 7);
    }

    /**
     * All ones at construction; the constructor's invalidateAll replaces this with 0x40 before any
     * rebind runs.
     */
    public long mDirtyFlags = -1L;

    public HomeCoinBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the eight slots, with the six includes inflated as bindings, before
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private HomeCoinBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The base class receives the included bindings in its own parameter order: slot 4 first,
        // then 5, 2, the Guideline in 7, then 3, 1 and 6.
        super(bindingComponent, root0
            , (ViewTextBindingBase) bindings[4]
            , (SimpleBinding) bindings[5]
            , (BaseRoundImageBinding) bindings[2]
            , (Guideline) bindings[7]
            , (ListItemBinding) bindings[3]
            , (AnimatedItemBinding) bindings[1]
            , (ViewTextBinding) bindings[6]
            );
        // included bindings report their changes to this binding
        if (this.firstPanel != null) {
            setContainedBinding(this.firstPanel);
        }
        if (this.secondPanel != null) {
            setContainedBinding(this.secondPanel);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.headerPanel != null) {
            setContainedBinding(this.headerPanel);
        }
        if (this.footerPanel != null) {
            setContainedBinding(this.footerPanel);
        }
        if (this.toolPanel != null) {
            setContainedBinding(this.toolPanel);
        }
        if (this.colorPanel != null) {
            setContainedBinding(this.colorPanel);
        }
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending field bits with the full-rebind bit. For example, 0x2 from
                // a header change becomes 0x40.
                mDirtyFlags = 0x40L;
        }
        // Each included binding is invalidated before this one requests its rebind, so all seven
        // show pending work.
        toolPanel.invalidateAll();
        headerPanel.invalidateAll();
        footerPanel.invalidateAll();
        firstPanel.invalidateAll();
        secondPanel.invalidateAll();
        colorPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in this order after this binding's own flags, and the first child with pending
        // work returns true. For example, own flags 0 and headerPanel pending gives true without
        // asking the rest.
        if (toolPanel.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        if (colorPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 5 maps to one dirty bit, 1 shifted left by the id. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolPanel(fieldId);
            case 1 :
                return onChangeHeaderPanel(fieldId);
            case 2 :
                return onChangeThirdPanel(fieldId);
            case 3 :
                return onChangeFirstPanel(fieldId);
            case 4 :
                return onChangeSecondPanel(fieldId);
            case 5 :
                // Same rule as the onChange helpers: only fieldId 0, meaning the whole object
                // changed, sets bit 0x20.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    public final boolean onChangeToolPanel(int fieldId) {
        // Any specific property change is ignored and returns false, so no rebind is scheduled for
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared under the lock before children run, so a change arriving
            // during the child rebinds sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in this fixed order; this binding writes
        // nothing itself.
        executeBindingsOn(toolPanel);
        executeBindingsOn(headerPanel);
        executeBindingsOn(footerPanel);
        executeBindingsOn(firstPanel);
        executeBindingsOn(secondPanel);
        executeBindingsOn(colorPanel);
    }

    /** Inflates fragment_guidance_app_style, the layout this binding is generated for. */
    public static HomeCoinBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil, which picks the concrete binding registered for this layout id.
        return androidx.databinding.DataBindingUtil.inflate(inflater, mobi.elmerio.selvolix.R.layout.fragment_guidance_app_style, root, attachToRoot);
    }
}
