package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.R;

/**
 * Binding with no observed fields; dirty only through j(), which sets its single flag bit.
 */
public final class ItemStickerBinding extends GridBindingBase {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slot numbers 1 to 15 index the bindings array, with 0 reserved for the root; changing
        // one moves which view a cast receives.
        sparseIntArray.put(R.id.title, 1);
        viewIndexes.put(R.id.label_text, 2);
        viewIndexes.put(R.id.diamond_slot, 3);
        viewIndexes.put(R.id.coin_slot, 4);
        viewIndexes.put(R.id.profile_slot, 5);
        viewIndexes.put(R.id.large_slot, 6);
        viewIndexes.put(R.id.middle_slot, 7);
        viewIndexes.put(R.id.small_slot, 8);
        viewIndexes.put(R.id.caption, 9);
        viewIndexes.put(R.id.large_stub, 10);
        viewIndexes.put(R.id.middle_stub, 11);
        viewIndexes.put(R.id.med_flag, 12);
        viewIndexes.put(R.id.paid_icon, 13);
        viewIndexes.put(R.id.small_stub, 14);
        viewIndexes.put(R.id.unlock_slot, 15);
    }

    public ItemStickerBinding(View panel, View parts, View content, View frame, View surface, View border, View shadow, ConstraintLayout focus, Object bindingComponent) {
        super(panel, parts, content, frame, surface, border, shadow, focus, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zero means fully bound; it is reset under the lock so a concurrent j() cannot be
            // lost half-written.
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
            // One bit is enough because this binding has no per-field flags to merge.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

}
