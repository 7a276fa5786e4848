/*
 * Binds a home screen layout that includes six child layouts and one Guideline. The public
 * constructor maps the tree with sIncludes so each child binding lands in its own slot. The
 * private constructor registers those children as contained bindings, then invalidates everything.
 * dirtyFlags holds one bit per observed local field plus 0x40 for a full rebind. invalidateAll,
 * executeBindings and hasPendingBindings each reach all six children, so the parent counts as
 * pending while any child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeTabsBinding extends IncludedPanelsBindingBase  {

    /**
     * Eight slots in all: slot 0 is the root, 1 to 6 are the included layouts and 7 is the
     * Guideline from sViewIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewIds;
    public long dirtyFlags = -1L;

    static {
        // All six includes sit under slot 0. By position, dialog_home_coin_init fills slot 1,
        // function_entry_guidance_mission 2, function_entry_guidance_profile 3,
        // tab_guidance_edit_share 4, function_entry_guidance_explore 5 and
        // function_entry_guidance_vote 6, each paired with its layout id in the last array.
        sIncludes.setIncludes(0, new String[] {"dialog_home_coin_init", "function_entry_guidance_mission", "function_entry_guidance_profile", "tab_guidance_edit_share", "function_entry_guidance_explore", "function_entry_guidance_vote"}, new int[] {1, 2, 3, 4, 5, 6}, new int[] {2131558649, 2131558843, 2131558844, 2131559037, 2131558842, 2131558845});
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363540, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the parent's flags first, then runs each child's pending bindings through
            // executeBindingsOn.
            dirtyFlags = 0L;
        }
        executeBindingsOn(exploreLayout);
        executeBindingsOn(editShareLayout);
        executeBindingsOn(profileLayout);
        executeBindingsOn(coinInitLayout);
        executeBindingsOn(missionLayout);
        executeBindingsOn(voteLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending makes the whole binding pending, even when this binding's own
        // flags are zero.
        if (exploreLayout.hasPendingBindings()) {
            return true;
        }
        if (editShareLayout.hasPendingBindings()) {
            return true;
        }
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        if (coinInitLayout.hasPendingBindings()) {
            return true;
        }
        if (missionLayout.hasPendingBindings()) {
            return true;
        }
        if (voteLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x40 sits above the six field bits 0x1 to 0x20; assigning it rather than OR-ing
                // it drops any field bits already set.
                dirtyFlags = 64;
        }
        // Each child is invalidated too, so hasPendingBindings stays true until every child has
        // been executed.
        exploreLayout.invalidateAll();
        editShareLayout.invalidateAll();
        profileLayout.invalidateAll();
        coinInitLayout.invalidateAll();
        missionLayout.invalidateAll();
        voteLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids 0 to 5 to bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20. For example, id 4
        // with fieldId 0 ORs in 0x10, turning flags 0 into 16 and returning true. Any other local
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStats(fieldId);
            case 1 :
                return onChangeLevel(fieldId);
            case 2 :
                return onChangeInfo(fieldId);
            case 3 :
                return onChangeShare(fieldId);
            case 4 :
                return onChangeCoins(fieldId);
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each onChange helper follows one rule: only fieldId 0 marks its bit dirty and returns true.
     * Any other field id leaves the flags unchanged and returns false, so no rebind follows.
     */
    public final boolean onChangeStats(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLevel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShare(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCoins(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets sIncludes here so that the included layouts come back as bindings
        // rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardOverlayBinding) bindings[4], (ActionBarBinding) bindings[5], (CoinsVideoBaseBinding) bindings[3], (Guideline) bindings[7], (SingleTextBinding) bindings[2], (AnimatedItemBinding) bindings[1], (ViewsBaseBinding) bindings[6]);
        // included layouts report back to this binding
        if (coinInitLayout != null) {
            setContainedBinding(coinInitLayout);
        }
        if (missionLayout != null) {
            setContainedBinding(missionLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (profileLayout != null) {
            setContainedBinding(profileLayout);
        }
        if (editShareLayout != null) {
            setContainedBinding(editShareLayout);
        }
        if (exploreLayout != null) {
            setContainedBinding(exploreLayout);
        }
        if (voteLayout != null) {
            setContainedBinding(voteLayout);
        }
        // Runs last, once every child present has been registered as a contained binding.
        setRootTag(root);
        invalidateAll();
    }
}
