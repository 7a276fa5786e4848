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
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
