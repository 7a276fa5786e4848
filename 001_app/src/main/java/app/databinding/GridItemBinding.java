package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class GridItemBinding extends ViewTextBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 15 must stay unique; mapBindings stores each view found with that id at the
        // given index.
        viewIds.put(2131362374, 1);
        viewIds.put(2131362383, 2);
        viewIds.put(2131362048, 3);
        viewIds.put(2131362049, 4);
        viewIds.put(2131362389, 5);
        viewIds.put(2131362390, 6);
        viewIds.put(2131363404, 7);
        viewIds.put(2131363405, 8);
        viewIds.put(2131363324, 9);
        viewIds.put(2131363326, 10);
        viewIds.put(2131362160, 11);
        viewIds.put(2131361996, 12);
        viewIds.put(2131362329, 13);
        viewIds.put(2131362326, 14);
        viewIds.put(2131362327, 15);
    }

    @Override
    public final void executeBindings() {
        // Resets the flags only, because this binding sets no view properties.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending only after invalidateAll and before the next executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    public GridItemBinding(Object bindingComponent, View root, View itemView, AppCompatTextView textView) {
        super(bindingComponent, root, itemView, textView);
    }
}
