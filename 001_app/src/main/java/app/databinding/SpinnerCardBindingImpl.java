package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Concrete binding for a spinner card with two views and an image; no data is bound.
 */
public final class SpinnerCardBindingImpl extends IconRowBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Id-to-slot map for slots 1 to 5; slot numbers must match the array the factory reads.
        VIEWS_WITH_IDS.put(2131362065, 1);
        VIEWS_WITH_IDS.put(2131362783, 2);
        VIEWS_WITH_IDS.put(2131362762, 3);
        VIEWS_WITH_IDS.put(2131362996, 4);
        VIEWS_WITH_IDS.put(2131363014, 5);
    }

    /**
     * Zero means clean; only 0x1 is ever set.
     */
    public long mDirtyFlags;
    public SpinnerCardBindingImpl(View root, View firstView, View secondView, AppCompatImageView imageView, Object bindingComponent) {
        super(root, firstView, secondView, imageView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
