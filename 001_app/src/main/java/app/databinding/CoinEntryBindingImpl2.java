/*
 * Binds a coin entry row from a ClothesColorModel, using its isEnabled, colorName and isSelected,
 * plus a separate visibility flag. Together they drive the icon, the title text and its
 * visibility, the background, and the included text layout. Change callbacks set bits in
 * pendingFlags under the object lock. executeBindings then takes and clears that mask, and
 * recomputes and applies only the groups whose bits are set. invalidateAll sets bit 128, which
 * every group mask contains, and also invalidates the included binding that executeBindings
 * re-runs at its end.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.coin.ClothesColorModel;

public final class CoinEntryBindingImpl2 extends CoinEntryBinding3 {

    /**
     * Six slots, matching the six binding slots mapBindings fills in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);

    // the coin entry layout is included into the view at index 1 and bound at index 5
    static {
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"fragment_coin_entry_game_style"}, new int[]{5}, new int[]{2131558705});
    }

    /**
     * Dirty bits by observable slot: 1 for slot 0, 2 for slot 1 (model.isEnabled), 4 for slot 2
     * (model.colorName), 8 for slot 3 (model.isSelected), 16 for slot 4, 32 for slot 5, and 128
     * for everything.
     */
    public long pendingFlags;

    public final FrameLayout containerLayout;

    public CoinEntryBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 is the root FrameLayout, 1 is a ConstraintLayout, 2 to 4
        // are the views passed up, and 5 is the included binding built per INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, null));
    }

    private CoinEntryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 4 is the background view, 2 the icon, 5 the included binding and 3
        // the title.
        super(bindingComponent, root, (View) bindings[4], (AppCompatImageView) bindings[2], (TextOnlyBinding) bindings[5], (AppCompatTextView) bindings[3]);
        // -1 sets every bit so a pending bind is reported from the start; invalidateAll below
        // replaces it with 128.
        this.pendingFlags = -1;
        // Clears the binding tags the layout placed on these views once they are mapped.
        this.backgroundView.setTag(null);
        this.iconView.setTag(null);
        ViewDataBinding includedBinding = this.includedCoinEntry;

        // Makes the included binding a child of this one, but only when the include slot produced
        // a binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Must come after the fields above are assigned, since it touches includedCoinEntry and
        // requests a rebind.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeIsVisible, slots 1 to 4 to their handlers and slot 5 sets bit 32
        // inline; only fieldId 0, a whole-object change, marks anything dirty.
        if (localFieldId != 0) {
            switch (localFieldId) {
                case 1:
                    return this.onChangeIsChecked(fieldId);
                case 2:
                    return this.onChangeTitle(fieldId);
                case 3:
                    return this.onChangeIsLoading(fieldId);
                case 4:
                    return this.onChangeIsEnabled(fieldId);
                case 5:
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.pendingFlags |= 32;
                        }
                        return true;
                    }
                    return false;
            }
        }
        else {
            return this.onChangeIsVisible(fieldId);
        }
        return false;
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Pending work exists if any bit is set here or if the included binding still has its own;
        // the lock covers only the read of pendingFlags.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.includedCoinEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Replaces the mask with 128 instead of OR-ing, because 128 alone selects every group in
        // executeBindings; the included binding is invalidated as well so both rebind together.
        synchronized (this) {
            this.pendingFlags = 128;
        }
        this.includedCoinEntry.invalidateAll();
        this.requestRebind();
    }


    /**
     * Each handler follows one pattern: fieldId 0 ORs its bit under the lock and returns true so a
     * rebind is scheduled, and any other fieldId returns false.
     */
    public final boolean onChangeIsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4;
                return true;
            }
        }
        return false;
    }


    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 8;
                return true;
            }
        }
        return false;
    }


    public final boolean onChangeIsEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String titleValue;
        int backgroundVisibility;
        int iconVisibility;
        int titleVisibility;
        int includedVisibility;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during the bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        ObservableBoolean visibleState = this.isVisibleState;
        ClothesColorModel model = this.includedState;



        // 129 is bit 1 plus the all bit 128.
        long includedDirty = dirtyFlags & 129;
        if (includedDirty != 0) {
            // A null isVisibleState counts as false.
            boolean visibleValue = visibleState != null ? visibleState.get() : false;
                if (includedDirty != 0) {
                    if (visibleValue) {
                        dirtyFlags |= 512;
                    }
                    else {
                        dirtyFlags |= 256;
                    }
                }

            // The mapping is inverted: true gives 8 (View.GONE) and hides the include, while false
            // or null gives 0 and shows it.
            includedVisibility = visibleValue ? 8 : 0;
        }
        else {
            includedVisibility = 0;
        }


        // 194 is 128 + 64 + 2, so a full invalidate or a change at slot 1 selects this group.
        long iconDirty = dirtyFlags & 194;
        if (iconDirty != 0) {
            ObservableBoolean iconState = model != null ? model.isEnabled : null;

            // Re-registers slot 1 on each pass, so the binding watches whichever isEnabled object
            // the current model holds; null drops the old listener.
            this.updateRegistration(1, iconState);

            boolean iconShown = iconState != null ? iconState.get() : false;
            if (iconDirty != 0) {
                if (iconShown) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // The icon is shown (0) when the flag is true and GONE (8) when it is false or the
            // model is null.
            iconVisibility = iconShown ? 0 : 8;
        }
        else {
            iconVisibility = 0;
        }


        // 196 is 128 + 64 + 4.
        long titleDirty = dirtyFlags & 196;
        if (titleDirty != 0) {
            ObservableField titleField = model != null ? model.colorName : null;

            this.updateRegistration(2, titleField);
            // The ObservableField is raw, so get() is cast to String; a null model or field gives
            // null text.
            titleValue = titleField != null ? ((String) titleField.get()) : null;

            boolean titleEmpty = TextUtils.isEmpty(titleValue);
            if (titleDirty != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 2048;
                }
                else {
                    dirtyFlags |= 1024;
                }
            }

            // Empty or null text hides the title, for example "" gives titleEmpty true and
            // visibility 8.
            titleVisibility = titleEmpty ? 8 : 0;
        }
        else {
            titleValue = null;
            titleVisibility = 0;
        }

        // 200 is 128 + 64 + 8.
        long backgroundDirty = dirtyFlags & 200;
        if (backgroundDirty != 0) {
            ObservableBoolean backgroundState = null;

            if (model != null) {
                backgroundState = model.isSelected;
            }

            this.updateRegistration(3, backgroundState);
            if (backgroundState != null) {
                // The variable briefly holds the selected flag as 1 or 0 before it becomes a
                // visibility.
                backgroundVisibility = backgroundState.get() ? 1 : 0;
            }
            else {
                backgroundVisibility = 0;
            }

            if (backgroundDirty != 0) {
                dirtyFlags |= (backgroundVisibility != 0 ? 0x2000 : 0x1000);
            }

            // Selected gives 0 (shown); unselected or a null model gives 8.
            backgroundVisibility = backgroundVisibility != 0 ? 0 : 8;
        }
        else {
            backgroundVisibility = 0;
        }



        // Only groups marked dirty are written, so a change to one field leaves the other views
        // untouched; 200L is the same mask as backgroundDirty.
        if ((200L & dirtyFlags) != 0) {
            this.backgroundView.setVisibility(backgroundVisibility);
        }
        if (iconDirty != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if (includedDirty != 0) {
            // The visibility goes on the included layout's root view, not on a view of this
            // layout.
            this.includedCoinEntry.getRoot().setVisibility(includedVisibility);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
            this.titleView.setVisibility(titleVisibility);
        }
        TextOnlyBinding t = this.includedCoinEntry;
        // Runs the included binding's pending work after this layout's views, on every call
        // whatever the flags.
        executeBindingsOn(t);
    }
}
