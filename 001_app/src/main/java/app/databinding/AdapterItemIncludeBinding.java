/*
 * Binds a ConstraintLayout item that includes one caption layout and holds two image views,
 * passing the included CaptionBinding and both images to the base class. It keeps no data of its
 * own. executeBindings, hasPendingBindings and invalidateAll each handle dirtyFlags and then
 * forward to the included binding in itemView. A change reported by that binding only marks this
 * one dirty, so the next pass re-runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class AdapterItemIncludeBinding extends ItemBindingBase2 {
    
    public AdapterItemIncludeBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        // mapBindings fills four slots: 0 is the root, 1 is the included caption binding named by
        // INCLUDES, and 2 and 3 are the views whose ids VIEW_IDS maps to those slots.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, AdapterItemIncludeBinding.INCLUDES,
                AdapterItemIncludeBinding.VIEW_IDS));
    }

    private AdapterItemIncludeBinding(final DataBindingComponent dataBindingComponent, final View rootView, Object[] mapBindings) {
        super(dataBindingComponent, rootView, (CaptionBinding) mapBindings[1],
                (AppCompatImageView) mapBindings[2], (AppCompatImageView) mapBindings[3]);

        // The all-ones value does not last: invalidateAll at the end of the constructor sets the
        // flags to 2.
        this.dirtyFlags = -1L;
        // Registering the included binding as contained is what lets its changes reach
        // onFieldChange as local field 0.
        if (this.itemView != null) {
            setContainedBinding(this.itemView);
        }
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }
    
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (INCLUDES = new IncludedLayouts(4)).setIncludes(0, new String[] { "adapter_item_id" }, new int[] { 1 }, new int[] { 2131558533 });
        VIEW_IDS = new SparseIntArray();
        AdapterItemIncludeBinding.VIEW_IDS.put(2131362604, 2);
        AdapterItemIncludeBinding.VIEW_IDS.put(2131362779, 3);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included binding's pass runs after the flags here are cleared.
        executeBindingsOn(this.itemView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because executeBindings
        // runs it.
        if (this.itemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit, apart from bit 0x1, which onFieldChange sets.
            this.dirtyFlags = 2L;
        }
        this.itemView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final CaptionBinding changedBinding = (CaptionBinding) object;
                // Only field id 0 from the included binding sets bit 0x1 and returns true; any
                // other id is left unhandled.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
