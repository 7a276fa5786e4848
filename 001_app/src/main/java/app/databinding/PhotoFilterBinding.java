package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no variables: its only dirty bit is set by j() and cleared by d(), and no observed
 * field ever marks it dirty.
 */
public final class PhotoFilterBinding extends GridPanelBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public PhotoFilterBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, View view3, AppCompatImageView appCompatImageView, View view4, AppCompatImageView appCompatImageView2, View view5, AppCompatImageView appCompatImageView3, View view6, AppCompatImageView appCompatImageView4) {
        super(obj, view, constraintLayout, view2, view3, appCompatImageView, view4, appCompatImageView2, view5, appCompatImageView3, view6, appCompatImageView4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists only while some dirty bit is set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 asks for a full rebind, which p() then schedules.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // view ids mapped to their binding indexes
    static {
        viewIndexes.put(2131362089, 1);
        viewIndexes.put(2131362080, 2);
        viewIndexes.put(2131362557, 3);
        viewIndexes.put(2131363299, 4);
        viewIndexes.put(2131364156, 5);
        viewIndexes.put(2131363140, 6);
        viewIndexes.put(2131362561, 7);
        viewIndexes.put(2131363304, 8);
        viewIndexes.put(2131364159, 9);
        viewIndexes.put(2131363143, 10);
    }
}
