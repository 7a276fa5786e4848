package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame binding with no variables; d() only clears the flag.
 */
public final class FrameBinding extends FrameBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public FrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind so h() returns true until d() runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        // Four ids mapped to slots 1 to 4 of the layout's view array.
        VIEW_IDS.put(2131361900, 1);
        VIEW_IDS.put(2131362825, 2);
        VIEW_IDS.put(2131362027, 3);
        VIEW_IDS.put(2131362636, 4);
    }
}
