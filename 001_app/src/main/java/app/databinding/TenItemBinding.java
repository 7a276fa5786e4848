package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding with no bound variables; only the full-rebind bit is ever set.
 */
public final class TenItemBinding extends ViewTextBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Nothing depends on a variable, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public TenItemBinding(Object bindingComponent, View view, View view2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, view2, appCompatTextView);
    }

    static {
        // Index 0 is left for the root view; the other views are numbered from 1 upward.
        viewIdToIndex.put(2131362506, 1);
        viewIdToIndex.put(2131362524, 2);
        viewIdToIndex.put(2131362477, 3);
        viewIdToIndex.put(2131363304, 4);
        viewIdToIndex.put(2131364159, 5);
        viewIdToIndex.put(2131362160, 6);
        viewIdToIndex.put(2131361996, 7);
        viewIdToIndex.put(2131364167, 8);
        viewIdToIndex.put(2131364162, 9);
        viewIdToIndex.put(2131364163, 10);
    }
}
