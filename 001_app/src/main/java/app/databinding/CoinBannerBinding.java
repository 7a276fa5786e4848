package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class CoinBannerBinding extends BaseBinding {

    /**
     * View id to binding index table; entries start at 1 because index 0 is the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so running the bindings only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requesting a rebind, so hasPendingBindings returns
            // true until it runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    public CoinBannerBinding(Object bindingComponent, int localFieldCount, View root) {
        super(bindingComponent, localFieldCount, root);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363304, 1);
        sViewIds.put(2131363310, 2);
        sViewIds.put(2131362586, 3);
    }
}
