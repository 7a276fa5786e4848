package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

/**
 * Binding over the rounded avatar base. It has no expressions, so its bind step only clears the
 * flags.
 */
public final class AvatarPreviewLayoutBinding extends RoundAvatarBindingBase {

    /**
     * View id to binding index table; index 0 is reserved for the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so this only clears the pending state.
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
            // Any nonzero value marks the binding as pending until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so change notifications never trigger a rebind.
        return false;
    }

    public AvatarPreviewLayoutBinding(Object b, View root,
            RoundCornerImageView avatar, View avatarContainer, View innerDivider) {
        super(b, root, avatar, avatarContainer, innerDivider);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362783, 1);
        sViewIds.put(2131362754, 2);
        sViewIds.put(2131362755, 3);
        sViewIds.put(2131362761, 4);
        sViewIds.put(2131363963, 5);
        sViewIds.put(2131362996, 6);
        sViewIds.put(2131363014, 7);
    }
}
