/*
 * Binds the fragment_guidance_game_style layout, which includes six other layouts and a guideline.
 * The static tables tell mapBindings that slots 1 to 6 hold bindings of the included layouts and
 * slot 7 holds the guideline. create registers every non-null include as a contained binding, then
 * invalidateAll marks this binding and each include dirty. executeBindings rebinds six child
 * bindings after clearing its own flags, and hasPendingBindings asks each of them in turn.
 * onFieldChange sets one bit per local field id 0 to 5 in the shared mDirtyFlags mask.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

public final class MainLayoutBinding extends GuidanceBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 8 slots, though only root slot 0 declares includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Names, slots and layout ids are given as parallel arrays, so dialog_home_coin_init lands
        // in slot 1 and game_style_guidance_vote lands in slot 6.
        sIncludes.setIncludes(0,
                new String[]{"dialog_home_coin_init", "game_style_guidance_profile", "game_style_guidance_mission", "game_style_guidance_edit_share", "game_style_guidance_explore", "game_style_guidance_vote"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{R.layout.dialog_home_coin_init, R.layout.game_style_guidance_profile, R.layout.game_style_guidance_mission, R.layout.game_style_guidance_edit_share, R.layout.game_style_guidance_explore, R.layout.game_style_guidance_vote});
        // Only the guideline has its own id entry; the included layouts are found through
        // sIncludes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_one, 7);
    }

    /**
     * Bits 0x1 through 0x20 mark local fields 0 to 5, and bit 0x40 is set by invalidateAll; create
     * starts the mask at -1.
     */
    public long mDirtyFlags;

    public MainLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, @Nullable DialogBase viewCoin,
            @Nullable HeaderBinding viewEdit, @Nullable RoundRowBinding viewExplore, @Nullable Guideline viewGame, @NonNull DividerBinding viewGuide, @NonNull AnimatedItemBinding viewMission,
            @NonNull ToolbarBinding viewProfile) {
        super(bindingComponent, root, viewCoin, viewEdit, viewExplore, viewGame, viewGuide, viewMission, viewProfile);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each include is rebound synchronously in this order; executeBindingsOn runs a child's
        // bindings only if that child has pending work.
        executeBindingsOn(coinInclude);
        executeBindingsOn(missionInclude);
        executeBindingsOn(photoInclude);
        executeBindingsOn(editInclude);
        executeBindingsOn(voteInclude);
        executeBindingsOn(profileInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock and the children outside it; a child made dirty on its
        // own still makes this binding report pending work, and the first child that reports true
        // ends the check.
        if (coinInclude.hasPendingBindings()) {
            return true;
        }
        if (missionInclude.hasPendingBindings()) {
            return true;
        }
        if (photoInclude.hasPendingBindings()) {
            return true;
        }
        if (editInclude.hasPendingBindings()) {
            return true;
        }
        if (voteInclude.hasPendingBindings()) {
            return true;
        }
        if (profileInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 lies above the six per-field bits, so it marks a full rebind without claiming
            // any single field.
            mDirtyFlags = 0x40L;
        }
        // Each include is marked dirty as well, because executeBindingsOn only does work for
        // children that report pending bindings.
        coinInclude.invalidateAll();
        missionInclude.invalidateAll();
        photoInclude.invalidateAll();
        editInclude.invalidateAll();
        voteInclude.invalidateAll();
        profileInclude.invalidateAll();
        requestRebind();
    }

    // Each included binding owns one dirty bit.
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        // Ids 0 to 5 set bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 respectively, and any other id
        // returns false without changing the mask. For example, field 4 with BR._all right after
        // invalidateAll turns 0x40 into 0x50.
        switch (localFieldId) {
            case 0:
                return onChangeCoinInclude(variableId);
            case 1:
                return onChangeMissionInclude(variableId);
            case 2:
                return onChangeExploreInclude(variableId);
            case 3:
                return onChangeProfileInclude(variableId);
            case 4:
                return onChangeEditInclude(variableId);
            case 5:
                // Only a whole-object change (BR._all) counts; a change to a single property
                // returns false.
                if (variableId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Returning true tells the library the change was recorded, so it schedules a rebind; the
     * other onChange methods follow the same rule with their own bit.
     */
    public final boolean onChangeCoinInclude(int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEditInclude(int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMissionInclude(int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeExploreInclude(int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeProfileInclude(int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the binding for layout fragment_guidance_game_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static MainLayoutBinding create(DataBindingComponent component, View view) {
          Object includedLayouts = MainLayoutBinding.sIncludes;
          // Passing sIncludes makes mapBindings put the included layouts' bindings, not their root
          // views, into slots 1 to 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, MainLayoutBinding.sIncludes, MainLayoutBinding.sViewsWithIds);
          // Slots are cast as placed here: slot 4 to DialogBase, slot 5 to HeaderBinding, slot 2
          // to RoundRowBinding, slot 3 to DividerBinding, slot 1 to AnimatedItemBinding and slot 6
          // to ToolbarBinding.
          DialogBase firstPart = (DialogBase) bindings[4];
          HeaderBinding secondPart = (HeaderBinding) bindings[5];
          RoundRowBinding thirdPart = (RoundRowBinding) bindings[2];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          DividerBinding fourthPart = (DividerBinding) bindings[3];
          AnimatedItemBinding commonPart = (AnimatedItemBinding) bindings[1];
          ToolbarBinding fifthPart = (ToolbarBinding) bindings[6];
          MainLayoutBinding binding = new MainLayoutBinding(component, view, firstPart, secondPart, thirdPart, guidelineAt7, fourthPart, commonPart, fifthPart);
          // All bits are set until invalidateAll narrows the mask to 0x40.
          binding.mDirtyFlags = -1L;
          ViewDataBinding firstChild = firstPart;
          if (firstChild != null) {
            // Registering a child ties it to this binding so its rebind requests go through here;
            // null slots are skipped.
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
          // Stores this binding on the root after the root's own tag was cleared above.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }

    /** Inflates fragment_guidance_game_style, the layout this binding is generated for. */
    public static MainLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate inflates the layout and returns the binding that the library's
        // mapper builds for it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, mobi.elmerio.selvolix.R.layout.fragment_guidance_game_style, root, attachToRoot);
    }
}
