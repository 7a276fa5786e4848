package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

/**
 * Binding with no observable variables: one dirty bit, no field listeners, and executeBindings
 * writes nothing to the views.
 */
public final class RoundImageTextBinding extends BaseRoundImageBinding {

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362754, 1);
        viewIds.put(2131363343, 2);
        viewIds.put(2131363342, 3);
        viewIds.put(2131363350, 4);
        viewIds.put(2131363346, 5);
        viewIds.put(2131363347, 6);
    }

    public long mDirtyFlags;

    public RoundImageTextBinding(Object bindingComponent, View root_, RoundCornerImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root_, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so any nonzero value means a rebind is pending.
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
