package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

/**
 * Binding with no observables, one dirty bit and an executeBindings that only clears it.
 */
public final class AvatarTextBinding extends BaseAvatarItemBinding {

    /**
     * View ids mapped to bindings slots 1 to 6, with the root kept at slot 0.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362754, 1);
        viewIds.put(2131362755, 2);
        viewIds.put(2131363342, 3);
        viewIds.put(2131363350, 4);
        viewIds.put(2131363346, 5);
        viewIds.put(2131363347, 6);
    }

    public long mDirtyFlags;

    public AvatarTextBinding(Object bindingComponent, View root_, RoundCornerImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root_, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value reads as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
