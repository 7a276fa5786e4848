package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Concrete caption binding with nothing observed; the six mapped ids are held for mapBindings.
 */
public final class SingleLabelBinding extends SingleTextBinding2 {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363601, 1);
        viewIds.put(2131363607, 2);
        viewIds.put(2131363590, 3);
        viewIds.put(2131363608, 4);
        viewIds.put(2131363603, 5);
        viewIds.put(2131363604, 6);
    }

    public long mDirtyFlags;

    public SingleLabelBinding(Object bindingComponent, View root_, AppCompatTextView caption) {
        super(bindingComponent, root_, caption);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, and any nonzero value counts as a pending rebind.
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
