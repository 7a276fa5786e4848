/*
 * Keeps two visibilities of a coin entry layout in step with two observable booleans held by the
 * base class, and drives one included layout alongside. Observable changes reach onFieldChange,
 * which only sets bits in mDirtyFlags and returns true so the framework requests a rebind.
 * executeBindings then copies and clears those bits under the object lock, reads only the
 * observables whose masks hit, and applies the matching visibility. The included binding is
 * registered as a contained binding, so invalidateAll, hasPendingBindings and executeBindings each
 * also pass through to it.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public final class CoinEntryBindingImpl extends CoinItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 5 matches the binding count given to mapBindings, so slots 0 to 4 exist: the
        // root, the layout, the include, and the two id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (slot 0), beside the free-trial background of slot 1, and
        // is placed in slot 2.
        sIncludes.setIncludes(0,
                new String[] {"fragment_coin_entry_game_style"},
                new int[] {2}, new int[] {R.layout.fragment_coin_entry_game_style});
        // These ids have no binding expression, so they are listed here for mapBindings to still
        // place them in slots 3 and 4, which the constructor casts to a text view and an image
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconLabel, 3);
        sViewsWithIds.put(R.id.entry_icon, 4);
    }

    /**
     * Bit 1 comes from local field 0, bit 2 from local field 1 and bit 4 from local field 2, and
     * bit 8 marks a full invalidation. executeBindings tests mask 9 (bit 1 or 8) for the loading
     * visibility and mask 12 (bit 4 or 8) for the expanded visibility.
     */
    public long mDirtyFlags;
    public final FrameLayout rootFrame;

    public CoinEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 5-slot array using the include and id tables
        // above; the private constructor then reads views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[1], (TextOnlyBinding) bindings[2]);
        AppCompatImageView mboundView4 = (AppCompatImageView) bindings[4];
        // All bits are set until invalidateAll below replaces them with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding the container of the included one so it shares
        // this binding's lifecycle; a null include is skipped.
        ViewDataBinding includedLayout = this.itemBinding;
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone hits both masks in executeBindings (8 & 9 and 8
            // & 12 are both nonzero), so both visibilities are recomputed on the next pass.
            this.mDirtyFlags = 8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.itemBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0 :
                ObservableBoolean loadingState = (ObservableBoolean) object;
                return onChangeFlagVisible(fieldId);
            case 1 :
                TextOnlyBinding textOnlyBinding = (TextOnlyBinding) object;
                // Bit 2 is in neither mask 9 nor mask 12, so this change redoes no visibility. The
                // pass it triggers still runs executeBindingsOn for the included binding.
                return onChangeInnerLayout(fieldId);
            case 2 :
                ObservableBoolean flagState = (ObservableBoolean)object;
                // fieldId 0 is what ObservableBoolean.set reports for a change of the whole value.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
        }
        return false;
    }

    public final boolean onChangeFlagVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInnerLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bits another thread sets during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean flagState = this.mIsLoading;
        ObservableBoolean isExpanded = this.mIsExpanded;
        int isExpandedGone = 0;

        boolean isLoadingGone = false;
        // Example: right after invalidateAll the snapshot is 8, and 8 & 9 = 8, so the loading
        // observable is read. A null observable leaves the value false.
        if ((dirtyFlags & 9L) != 0L) {
            if (flagState != null) {
                isLoadingGone = flagState.get();
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= isLoadingGone ? 32L : 16L;
            }
            if (isLoadingGone) {
                isLoadingGone = true;
            } else {
                isLoadingGone = false;
            }
        }

        boolean isExpandedFlag = false;
        if ((dirtyFlags & 12L) != 0L) {
            if (isExpanded != null) {
                isExpandedFlag = isExpanded.get();
            }
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags |= isExpandedFlag ? 128L : 64L;
            }
            if (isExpandedFlag) {
                // A true expanded value hides rootLayout (8 is View.GONE); false shows it (0 is
                // View.VISIBLE).
                isExpandedGone = 8;
            } else {
                isExpandedGone = 0;
            }
        }

        if ((12L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(isExpandedGone);
        }
        if ((9L & dirtyFlags) != 0L) {
            // A true loading value hides the included layout's root, and false shows it.
            this.itemBinding.getRoot().setVisibility(isLoadingGone ? 8 : 0);
        }
        // The included binding's pending work runs after this binding's own views have been set.
        executeBindingsOn(this.itemBinding);
    }

}
