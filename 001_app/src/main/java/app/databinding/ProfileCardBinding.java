package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileCardBinding extends SectionsBindingBase {

    /**
     * View id to binding index table; index 0 is reserved for the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so this only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that invalidateAll uses to set the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough; the only check is against zero.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so notifications never cause a rebind.
        return false;
    }

    public ProfileCardBinding(Object bindingComponent, View root,
            View footerContainer, View metaContainer, View card, ConstraintLayout titleContainer,
            View separator, View contentContainer) {
        super(bindingComponent, root, footerContainer, metaContainer, card, titleContainer, separator,
                contentContainer);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362080, 1);
        sViewIds.put(2131362557, 2);
        sViewIds.put(2131363299, 3);
        sViewIds.put(2131364156, 4);
        sViewIds.put(2131363140, 5);
        sViewIds.put(2131363050, 6);
        sViewIds.put(2131364039, 7);
        sViewIds.put(2131363402, 8);
        sViewIds.put(2131363085, 9);
        sViewIds.put(2131362980, 10);
        sViewIds.put(2131363968, 11);
        sViewIds.put(2131363743, 12);
        sViewIds.put(2131362740, 13);
    }
}
