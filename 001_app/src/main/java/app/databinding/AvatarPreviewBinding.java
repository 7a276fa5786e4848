package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AvatarPreviewBinding extends AvatarItemBindingBase {

    /**
     * View ids collected here are mapped to binding indexes by the mapBindings call in
     * constructors of the same pattern; index 0 is left for the root view.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every pending flag; this layout has no expressions, so nothing else is bound.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that writes them, so a concurrent invalidateAll
            // is seen whole.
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
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    public AvatarPreviewBinding(Object b, View root,
            RoundCornerImageView avatarView, View dividerView, View endDivider,
            AppCompatTextView infoView) {
        super(b, root, avatarView, dividerView, endDivider, infoView);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363344, 1);
        sViewIds.put(2131362754, 2);
        sViewIds.put(2131363341, 3);
        sViewIds.put(2131363343, 4);
        sViewIds.put(2131363342, 5);
        sViewIds.put(2131363350, 6);
        sViewIds.put(2131363346, 7);
        sViewIds.put(2131363347, 8);
    }
}
