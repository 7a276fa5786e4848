package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Id-only binding over seven views; it observes nothing, so its single dirty bit means a full
 * rebind.
 */
public final class SelectionItemBinding extends BaseSelectionItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362364, 1);
        sViewsWithIds.put(2131362365, 2);
        sViewsWithIds.put(2131362363, 3);
        sViewsWithIds.put(2131362367, 4);
        sViewsWithIds.put(2131362366, 5);
        sViewsWithIds.put(2131362371, 6);
        sViewsWithIds.put(2131362361, 7);
    }

    /**
     * Views are passed in directly rather than scanned, so sViewsWithIds is not used by this
     * constructor.
     */
    public SelectionItemBinding(Object obj, View view, View view2, View view3, AppCompatTextView appCompatTextView) {
        super(obj, view, view2, view3, appCompatTextView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces one rebind pass; no other bits are defined.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
