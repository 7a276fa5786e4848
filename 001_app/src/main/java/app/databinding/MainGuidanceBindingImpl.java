/*
 * Binds a layout built from six included sub-layouts and a guideline, and coordinates their nested
 * bindings. invalidateAll, hasPendingBindings and executeBindings each fan out to all six
 * children. onFieldChange turns a change in one of six local field slots into that slot's own bit
 * in mDirtyFlags. create maps the tree with both the include table and the id table, links the
 * children as contained bindings, then tags the root and invalidates everything. No view values
 * are computed here; executeBindings clears the flags and lets each child run its own bindings.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public final class MainGuidanceBindingImpl extends MainGuidanceBinding  {

    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Eight slots: the root at 0, the six includes at 1 to 6 and the guideline at 7.
        INCLUDED_LAYOUTS = new IncludedLayouts(8);
        // The three arrays line up by position under parent index 0: the first layout name goes to
        // binding slot 1 with the first resource id, the second to slot 2, and so on.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"dialog_home_coin_init", "tab_guidance_mission", "tab_guidance_profile", "tab_guidance_edit_share", "tab_guidance_explore", "tab_guidance_vote"},
            new int[]{1, 2, 3, 4, 5, 6},
            new int[]{2131558649, 2131559039, 2131559040, 2131559037, 2131559038, 2131559041});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The guideline is the only view found by id alone; it lands in slot 7.
        VIEWS_WITH_IDS.put(2131363540, 7);
    }

    // one dirty bit per included binding, 0x40 marks everything invalid
    public long mDirtyFlags;
    /**
     * Only forwards to the base; create sets the flags and links the children afterwards.
     */
    public MainGuidanceBindingImpl(Object bindingComponent, View root, CardOverlayBinding coinInitInclude, SingleTextBinding2 missionTabInclude, AvatarItemBindingBase profileTabInclude, Guideline guidanceLayout, AnimatedItemBinding editShareTabInclude, BaseSelectionItemBinding exploreTabInclude, TextActionBindingBase voteTabInclude) {
        super(bindingComponent, root, coinInitInclude, missionTabInclude, profileTabInclude, guidanceLayout, editShareTabInclude, exploreTabInclude, voteTabInclude);
    }

    /**
     * Handles local field slot 3. Only fieldId 0 sets bit 0x8 and returns true; any other fieldId
     * leaves the flags unchanged and returns false.
     */
    public final boolean onChangeVoteTabInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any per-child bits with 0x40 alone, then invalidates every child so each one
     * schedules its own pass before this binding requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        exploreTabInclude.invalidateAll();
        editShareTabInclude.invalidateAll();
        profileTabInclude.invalidateAll();
        coinInitInclude.invalidateAll();
        missionTabInclude.invalidateAll();
        voteTabInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as its own flags or any child reports pending work, checking the
     * children in a fixed order. It returns false only if all seven checks fail.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exploreTabInclude.hasPendingBindings()) {
            return true;
        }
        if (editShareTabInclude.hasPendingBindings()) {
            return true;
        }
        if (profileTabInclude.hasPendingBindings()) {
            return true;
        }
        if (coinInitInclude.hasPendingBindings()) {
            return true;
        }
        if (missionTabInclude.hasPendingBindings()) {
            return true;
        }
        if (voteTabInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the children run, so a change reported while a child executes sets
     * a fresh bit that survives this pass. executeBindingsOn then runs each child's pending
     * bindings in turn.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(exploreTabInclude);
        executeBindingsOn(editShareTabInclude);
        executeBindingsOn(profileTabInclude);
        executeBindingsOn(coinInitInclude);
        executeBindingsOn(missionTabInclude);
        executeBindingsOn(voteTabInclude);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot. For example, slot 1 with fieldId 0 sets 0x2 and
        // returns true, slot 5 with fieldId 0 sets 0x20 inline, and any slot outside 0 to 5
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCoinInitInclude(fieldId);
            case 1:
                return onChangeEditShareTabInclude(fieldId);
            case 2:
                return onChangeExploreTabInclude(fieldId);
            case 3:
                return onChangeVoteTabInclude(fieldId);
            case 4:
                return onChangeMissionTabInclude(fieldId);
            case 5:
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

    /**
     * Slot 0: fieldId 0 sets bit 0x1 and returns true; other ids return false.
     */
    public final boolean onChangeCoinInitInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4: fieldId 0 sets bit 0x10 and returns true.
     */
    public final boolean onChangeMissionTabInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: fieldId 0 sets bit 0x2 and returns true.
     */
    public final boolean onChangeEditShareTabInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: fieldId 0 sets bit 0x4 and returns true.
     */
    public final boolean onChangeExploreTabInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the binding for layout fragment_guidance_tab over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static MainGuidanceBindingImpl create(DataBindingComponent component, View view) {
          Object includedLayouts = MainGuidanceBindingImpl.INCLUDED_LAYOUTS;
          // Passing INCLUDED_LAYOUTS makes mapBindings create child bindings for the include
          // slots, so slots 1 to 6 hold bindings rather than plain views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, MainGuidanceBindingImpl.INCLUDED_LAYOUTS, MainGuidanceBindingImpl.VIEWS_WITH_IDS);
          // Each slot is cast to the type expected at its constructor position: slot 4 becomes
          // coinInitInclude, slot 2 missionTabInclude, slot 3 profileTabInclude and slot 7 the
          // guideline. Slot 1 becomes editShareTabInclude, slot 5 exploreTabInclude and slot 6
          // voteTabInclude. A slot holding another type throws ClassCastException here.
          CardOverlayBinding firstPart = (CardOverlayBinding) bindings[4];
          SingleTextBinding2 secondPart = (SingleTextBinding2) bindings[2];
          AvatarItemBindingBase thirdPart = (AvatarItemBindingBase) bindings[3];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          AnimatedItemBinding fourthPart = (AnimatedItemBinding) bindings[1];
          BaseSelectionItemBinding commonPart = (BaseSelectionItemBinding) bindings[5];
          TextActionBindingBase fifthPart = (TextActionBindingBase) bindings[6];
          MainGuidanceBindingImpl binding = new MainGuidanceBindingImpl(component, view, firstPart, secondPart, thirdPart, guidelineAt7, fourthPart, commonPart, fifthPart);
          // Sets all bits; invalidateAll at the end overwrites this with 0x40.
          binding.mDirtyFlags = -1L;
          ViewDataBinding firstChild = firstPart;
          // setContainedBinding makes this binding the child's parent, so the child's rebind
          // requests go through it; null children are skipped.
          if (firstChild != null) {
            binding.setContainedBinding(firstChild);
          }
          ViewDataBinding secondChild = secondPart;
          if (secondChild != null) {
            binding.setContainedBinding(secondChild);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding thirdChild = thirdPart;
          if (thirdChild != null) {
            binding.setContainedBinding(thirdChild);
          }
          ViewDataBinding fourthChild = fourthPart;
          if (fourthChild != null) {
            binding.setContainedBinding(fourthChild);
          }
          ViewDataBinding commonChild = commonPart;
          if (commonChild != null) {
            binding.setContainedBinding(commonChild);
          }
          ViewDataBinding fifthChild = fifthPart;
          if (fifthChild != null) {
            binding.setContainedBinding(fifthChild);
          }
          binding.setRootTag(view);
          // Invalidates this binding and all six children, so the first pass reruns every child.
          binding.invalidateAll();
          return binding;
    }
}
