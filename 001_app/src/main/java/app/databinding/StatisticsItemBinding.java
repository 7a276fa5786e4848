package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Id-only binding over eight views; it observes no fields, so its only dirty bit means a full
 * rebind.
 */
public final class StatisticsItemBinding extends ItemStateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363318, 1);
        sViewsWithIds.put(2131363320, 2);
        sViewsWithIds.put(2131363319, 3);
        sViewsWithIds.put(2131363317, 4);
        sViewsWithIds.put(2131363294, 5);
        sViewsWithIds.put(2131363311, 6);
        sViewsWithIds.put(2131363306, 7);
        sViewsWithIds.put(2131363307, 8);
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
            // Bit 1 forces one rebind pass; no other bits exist.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public StatisticsItemBinding(View view, View view2, View view3, View view4, View view5, AppCompatTextView appCompatTextView, Object obj) {
        super(view, view2, view3, view4, view5, appCompatTextView, obj);
    }
}
