package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of three views passed in directly, with no variables.
 */
public final class ThreeViewBindingImpl extends ThreeViewBinding2 {

    /**
     * Three consecutive view ids mapped to slots 1 to 3; unused by this constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362053, 1);
        VIEW_IDS.put(2131362054, 2);
        VIEW_IDS.put(2131362055, 3);
    }

    public long pendingFlags;

    public ThreeViewBindingImpl(Object bindingComponent, View root, View cv, View cv2, View cv3) {
        super(bindingComponent, root, cv, cv2, cv3);
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }



    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
