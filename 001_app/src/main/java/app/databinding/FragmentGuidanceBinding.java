/*
 * Concrete data binding for a guidance screen made of seven included child bindings and one
 * guideline. The static block lays out the nine slots that mapBindings fills. create builds the
 * binding from those slots, links each child that is present and schedules a first rebind. The
 * class sets no view properties itself: executeBindings, hasPendingBindings and invalidateAll fan
 * out to the child bindings. dirtyFlags keeps one bit per child that reported a whole-object
 * change through onFieldChange, and the handlers and bind methods change it under the instance
 * lock.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

public final class FragmentGuidanceBinding extends GuidelineBindingBase {
    /**
     * Include table: which layouts sit under which parent slot and the slots their bindings take.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 64 mark one child each and 128 marks invalidateAll; zero means nothing is pending
     * from this binding itself.
     */
    public long dirtyFlags;

    static {
        // Sized 9 to match the slot count create passes to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        // The seven includes are children of the view in slot 0 and take slots 1 to 7 in the
        // listed order; the names and layout ID arrays run parallel.
        includedLayouts.setIncludes(0, new String[]{"dialog_home_coin_init", "function_tab_guidance_profile", "function_tab_guidance_edit_share", "function_tab_guidance_photo", "function_tab_guidance_vote", "function_tab_guidance_sticker", "function_tab_guidance_mission"}, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.dialog_home_coin_init, R.layout.function_tab_guidance_profile, R.layout.function_tab_guidance_edit_share, R.layout.function_tab_guidance_photo, R.layout.function_tab_guidance_vote, R.layout.function_tab_guidance_sticker, R.layout.function_tab_guidance_mission});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The guideline is the one plain view with an ID, placed in slot 8, the last of the nine.
        sparseIntArray.put(R.id.guideline, 8);
    }

    public FragmentGuidanceBinding(Object bindingComponent, View root, SevenViewBindingBase dialogHomeCoin, ItemStateBinding functionTabGuidanceProfile, BaseAvatarItemBinding functionTabGuidanceEditShare, Guideline guideline, FourViewBinding functionTabGuidancePhoto, DividerRowBaseBinding functionTabGuidanceVote, AnimatedItemBinding functionTabGuidanceSticker, ThreeViewsBindingBase functionTabGuidanceMission) {
        super(bindingComponent, root, dialogHomeCoin, functionTabGuidanceProfile, functionTabGuidanceEditShare, guideline, functionTabGuidancePhoto, functionTabGuidanceVote, functionTabGuidanceSticker, functionTabGuidanceMission);
    }

    /**
     * Field ID 0 is data binding's all-fields ID: only that ID sets this child's bit (1) and
     * returns true, so the change schedules a rebind; any other ID leaves the flags alone and
     * returns false.
     */
    public final boolean onChangeCoinState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as above with bit 4; the bits by handler are coin 1, profile 2, edit 4, photo 8,
     * vote 16 and mission 32.
     */
    public final boolean onChangeEditState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangePhotoState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeProfileState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeVoteState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeMissionState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing before the children run means a change arriving mid-pass sets a new bit instead
        // of being wiped out afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Each child runs its own pending bindings in this fixed order.
        executeBindingsOn(root);
        executeBindingsOn(contentInfo);
        executeBindingsOn(actionContainer);
        executeBindingsOn(content);
        executeBindingsOn(bottomBar);
        executeBindingsOn(bottomBarDivider);
        executeBindingsOn(bottomBarContent);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags first, then each child in the executeBindings order, stopping at the first one
        // with work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (root.hasPendingBindings()) {
            return true;
        }
        if (contentInfo.hasPendingBindings()) {
            return true;
        }
        if (actionContainer.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBarDivider.hasPendingBindings()) {
            return true;
        }
        if (bottomBarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any child bits are replaced by 128, a bit above all seven
            // child bits, so the binding reads as pending.
            this.dirtyFlags = 128;
        }
        root.invalidateAll();
        contentInfo.invalidateAll();
        actionContainer.invalidateAll();
        content.invalidateAll();
        bottomBar.invalidateAll();
        bottomBarDivider.invalidateAll();
        bottomBarContent.invalidateAll();
        // Requested after every child is invalidated, so the scheduled pass covers all of them.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        // localFieldId is the observed child slot, 0 to 6; any other slot returns false. Example:
        // slot 3 with attribute 0 calls onChangePhotoState, taking dirtyFlags from 0 to 8.
        switch (localFieldId) {
            case 0: {
                SevenViewBindingBase base = (SevenViewBindingBase) localArgs;
                return this.onChangeCoinState(localAttrId);
            }
            case 1: {
                ItemStateBinding base = (ItemStateBinding) localArgs;
                return this.onChangeProfileState(localAttrId);
            }
            case 2: {
                DividerRowBaseBinding base = (DividerRowBaseBinding) localArgs;
                return this.onChangeEditState(localAttrId);
            }
            case 3: {
                FourViewBinding base = (FourViewBinding) localArgs;
                return this.onChangePhotoState(localAttrId);
            }
            case 4: {
                AnimatedItemBinding base = (AnimatedItemBinding) localArgs;
                return this.onChangeVoteState(localAttrId);
            }
            case 5: {
                ThreeViewsBindingBase base = (ThreeViewsBindingBase) localArgs;
                return this.onChangeMissionState(localAttrId);
            }
            case 6: {
                BaseAvatarItemBinding base = (BaseAvatarItemBinding) localArgs;
                // Slot 6 is handled inline with bit 64 under the same attribute-0 rule.
                if (localAttrId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Builds the binding for layout fragment_guidance_function_tab over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentGuidanceBinding create(DataBindingComponent component, View view) {
          Object includedLayouts = FragmentGuidanceBinding.sIncludes;
          // One walk of the inflated tree fills nine slots: the root layout in 0, the include
          // bindings in 1 to 7 and the guideline in 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, FragmentGuidanceBinding.sIncludes, FragmentGuidanceBinding.sViewsWithIds);
          SevenViewBindingBase firstPart = (SevenViewBindingBase) bindings[3];
          ItemStateBinding secondPart = (ItemStateBinding) bindings[4];
          BaseAvatarItemBinding thirdPart = (BaseAvatarItemBinding) bindings[2];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          FourViewBinding fourthPart = (FourViewBinding) bindings[6];
          DividerRowBaseBinding fifthPart = (DividerRowBaseBinding) bindings[7];
          AnimatedItemBinding commonPart = (AnimatedItemBinding) bindings[1];
          ThreeViewsBindingBase sixthPart = (ThreeViewsBindingBase) bindings[5];
          FragmentGuidanceBinding binding = new FragmentGuidanceBinding(component, view, firstPart, secondPart, thirdPart, guidelineAt8, fourthPart, fifthPart, commonPart, sixthPart);
          // -1 sets every bit; invalidateAll at the end replaces it with 128 before the binding is
          // returned.
          binding.dirtyFlags = -1L;
          ViewDataBinding firstChild = firstPart;
          // Each include is linked only if mapBindings found it, so a null slot is skipped rather
          // than linked.
          if (firstChild != null) {
            binding.setContainedBinding(firstChild);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding secondChild = secondPart;
          if (secondChild != null) {
            binding.setContainedBinding(secondChild);
          }
          ViewDataBinding thirdChild = thirdPart;
          if (thirdChild != null) {
            binding.setContainedBinding(thirdChild);
          }
          ViewDataBinding fourthChild = fourthPart;
          if (fourthChild != null) {
            binding.setContainedBinding(fourthChild);
          }
          ViewDataBinding fifthChild = fifthPart;
          if (fifthChild != null) {
            binding.setContainedBinding(fifthChild);
          }
          ViewDataBinding commonChild = commonPart;
          if (commonChild != null) {
            binding.setContainedBinding(commonChild);
          }
          ViewDataBinding sixthChild = sixthPart;
          if (sixthChild != null) {
            binding.setContainedBinding(sixthChild);
          }
          // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
          binding.setRootTag(view);
          // Runs last so the child invalidations and the rebind request see every link in place.
          binding.invalidateAll();
          return binding;
    }
}
