/*
 * Shows or hides an icon and an included row from two observable flags. A flag change reported
 * through onFieldChange sets a bit in dirtyFlags. executeBindings then reads and clears those bits
 * under the lock, writes only the visibilities that changed, and runs the included row's binding.
 * invalidateAll marks everything dirty and also invalidates that row.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

public final class DiamondEntryBinding extends DiamondEntryBaseBinding {

    public static final IncludedLayouts INCLUDES;

    /**
     * Bit set of pending updates, guarded by this object's lock; -1 marks every bit dirty.
     */
    public long dirtyFlags;

    public final FrameLayout entryContainer;

    public DiamondEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    // Views are mapped once and shared with the super call.
    private DiamondEntryBinding(DataBindingComponent bindingComponent, View root, Object[] types) {
        super(bindingComponent, root, (AppCompatImageView) types[2], (TextPairBinding) types[3]);
        icon.setTag(null);
        if (diamondEntry != null) {
            setContainedBinding(diamondEntry);
        }
        this.entryContainer = (FrameLayout) types[0];
        this.entryContainer.setTag(null);
        ((ConstraintLayout) types[1]).setTag(null);
        dirtyFlags = -1;

        setRootTag(root);
        // invalidateAll resets dirtyFlags to 8 and schedules the first rebind, so the -1 above is
        // replaced before any bind runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets its bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean selected = this.isSelected;
        ObservableBoolean hidden = this.isHidden;
        int iconVisibility = View.VISIBLE;
        int entryVisibility = View.VISIBLE;
        // 0x1: isSelected, 0x2: diamondEntry, 0x4: isHidden, 0x8: everything invalidated
        if ((dirtyFlags & 0x9L) != 0) {
            // A null flag counts as false, which leaves the row visible. Example: after
            // invalidateAll the flags are 8, so 8 & 0x9 and 8 & 0xc are both nonzero and both
            // views are set. A change to the hidden flag alone gives 0x4, which updates only the
            // icon.
            boolean selectedValue = selected != null ? selected.get() : false;
            dirtyFlags |= selectedValue ? 0x20L : 0x10L;
            entryVisibility = selectedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean hiddenValue = hidden != null ? hidden.get() : false;
            dirtyFlags |= hiddenValue ? 0x80L : 0x40L;
            iconVisibility = hiddenValue ? View.GONE : View.VISIBLE;
        }
        // Visibility is written only for a view whose bits were dirty, so an untouched view keeps
        // its current visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            diamondEntry.getRoot().setVisibility(entryVisibility);
        }
        executeBindingsOn(diamondEntry);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return diamondEntry.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        diamondEntry.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // Local field ids match the base setters' registrations: 0 for the flag stored in
        // isSelected and 2 for the one stored in isHidden.
        switch (localFieldId) {
            case 0:
                ObservableBoolean changedSelected = (ObservableBoolean) userData;
                return onSelectedChanged(switchValue);
            case 1:
                TextPairBinding changedEntry = (TextPairBinding) userData;
                return onDiamondEntryChanged(switchValue);
            case 2:
                ObservableBoolean changedHidden = (ObservableBoolean) userData;
                return onHiddenChanged(switchValue);
        }
        return false;
    }

    public final boolean onSelectedChanged(int switchValue) {
        // Only a switch value of 0 sets the bit and reports a change; any other value is ignored
        // and returns false.
        if (switchValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDiamondEntryChanged(int switchValue) {
        if (switchValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHiddenChanged(int switchValue) {
        if (switchValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    static {
        INCLUDES = new IncludedLayouts(4);
        // The view at bindings index 1 holds one include of fragment_coin_entry_diamond. Its
        // binding is placed at index 3, which the constructor casts to TextPairBinding.
        INCLUDES.setIncludes(1, new String[]{"fragment_coin_entry_diamond"}, new int[]{3}, new int[]{2131558704});
    }
}
