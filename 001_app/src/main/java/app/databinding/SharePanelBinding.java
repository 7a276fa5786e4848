package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding over the text action base. It has no expressions, so binding only clears the flags.
 */
public final class SharePanelBinding extends TextActionBindingBase {

    /**
     * View id to binding index table; index 0 is reserved for the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll uses to write the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every notification is ignored.
        return false;
    }

    public SharePanelBinding(Object bindingComponent, View root,
            View action, View border, AppCompatTextView text) {
        super(bindingComponent, root, action, border, text);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131364158, 1);
        sViewIds.put(2131364159, 2);
        sViewIds.put(2131364157, 3);
        sViewIds.put(2131364163, 4);
        sViewIds.put(2131364162, 5);
        sViewIds.put(2131364167, 6);
        sViewIds.put(2131364151, 7);
    }
}
