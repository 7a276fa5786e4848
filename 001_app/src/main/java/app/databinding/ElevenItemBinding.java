package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no bound variables; only the full-rebind bit is ever set.
 */
public final class ElevenItemBinding extends ThreeViewBinding {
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

    public ElevenItemBinding(Object bindingComponent, View view, View view2, ConstraintLayout constraintLayout, View view3) {
        super(bindingComponent, view, view2, constraintLayout, view3);
    }

    static {
        // Index 0 is left for the root view; the other views are numbered from 1 upward.
        viewIdToIndex.put(2131362080, 1);
        viewIdToIndex.put(2131362484, 2);
        viewIdToIndex.put(2131362650, 3);
        viewIdToIndex.put(2131363050, 4);
        viewIdToIndex.put(2131364039, 5);
        viewIdToIndex.put(2131363402, 6);
        viewIdToIndex.put(2131363085, 7);
        viewIdToIndex.put(2131362980, 8);
        viewIdToIndex.put(2131363968, 9);
        viewIdToIndex.put(2131363743, 10);
        viewIdToIndex.put(2131362740, 11);
    }
}
