package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose views are passed in directly rather than looked up from a bindings array.
 */
public final class RecyclerBindingImpl extends RecyclerBinding {

    /**
     * Maps three view ids to slots 1 to 3; no constructor here reads it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363648, 1);
        VIEW_IDS.put(2131363377, 2);
        VIEW_IDS.put(2131361916, 3);
    }


    public long pendingFlags;


    public RecyclerBindingImpl(View root, FrameLayout cl, AppCompatTextView ct, RecyclerView r, Object bindingComponent) {
        super(root, cl, ct, r, bindingComponent);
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
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
