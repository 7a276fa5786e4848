package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.R;

/**
 * Binding with no observed fields; its one dirty bit is set only by j().
 */
public final class ItemPanelBinding extends ButtonBindingBase {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slots 1 to 6 index the bindings array; slot 0 is the root and must not be reused.
        sparseIntArray.put(R.id.icon_bg, 1);
        viewIndexes.put(R.id.icon_highlight, 2);
        viewIndexes.put(R.id.icon_slot, 3);
        viewIndexes.put(R.id.icon_cover, 4);
        viewIndexes.put(R.id.icon_bottom, 5);
        viewIndexes.put(R.id.label_slot, 6);
    }

    public ItemPanelBinding(View menu, View tool, View panel, View top, View spacer, View tags, View setting, ConstraintLayout slot, Object bindingComponent) {
        super(menu, tool, panel, top, spacer, tags, setting, slot, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zero means fully bound, and h() returns false until j() runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks the view for a full rebind before p() schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

}
