package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Four-view group binding with no bound variables; a pass only clears the flag.
 */
public final class QuadViewBinding extends ButtonGroupBaseBinding {

    /**
     * Four consecutive view ids fill slots 1 to 4 after the root in slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at zero, unlike the siblings that start at -1; only j() marks it dirty.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 forces one full pass, and p() schedules that pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                           final Object object, final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362053, 1);
        VIEW_IDS.put(2131362054, 2);
        VIEW_IDS.put(2131362055, 3);
        VIEW_IDS.put(2131362056, 4);
    }

    public QuadViewBinding(final Object bindingComponent, final View view,
                           final View top, final View left,
                           final View right, final View bottom) {
        super(bindingComponent, view, top, left, right, bottom);
    }
}
