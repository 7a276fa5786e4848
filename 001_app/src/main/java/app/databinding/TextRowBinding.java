package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextRowBinding extends ThreeViewsBindingBase {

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
            // Read under the lock that invalidateAll uses when it sets the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, since the check is only against zero.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so notifications never cause a rebind.
        return false;
    }

    public TextRowBinding(View root,
            View endDivider, View startDivider, View rootDivider, View startDividerHint,
            AppCompatTextView iconView, Object bindingComponent) {
        // The binding component is the last argument here and goes on to the base class as given.
        super(root, endDivider, startDivider, rootDivider, startDividerHint
                , iconView, bindingComponent);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363318, 1);
        sViewIds.put(2131363320, 2);
        sViewIds.put(2131363319, 3);
        sViewIds.put(2131363317, 4);
        sViewIds.put(2131364163, 5);
        sViewIds.put(2131364162, 6);
        sViewIds.put(2131364167, 7);
        sViewIds.put(2131363294, 8);
    }
}
