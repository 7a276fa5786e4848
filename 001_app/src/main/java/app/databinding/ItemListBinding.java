package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ItemListBinding extends SevenViewBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 17 are slot positions in the bound-views array and must not repeat.
        viewIds.put(2131362473, 1);
        viewIds.put(2131362322, 2);
        viewIds.put(2131362758, 3);
        viewIds.put(2131362752, 4);
        viewIds.put(2131363813, 5);
        viewIds.put(2131362747, 6);
        viewIds.put(2131363811, 7);
        viewIds.put(2131362753, 8);
        viewIds.put(2131363814, 9);
        viewIds.put(2131362749, 10);
        viewIds.put(2131363812, 11);
        viewIds.put(2131362757, 12);
        viewIds.put(2131363815, 13);
        viewIds.put(2131362325, 14);
        viewIds.put(2131362329, 15);
        viewIds.put(2131362326, 16);
        viewIds.put(2131362327, 17);
    }

    public ItemListBinding(Object bindingComponent, View root, View headerView, AppCompatTextView titleText, View firstItem, View secondItem, View thirdItem, View fourthItem, View fifthItem, View sixthItem) {
        super(bindingComponent, root, headerView, titleText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; this binding updates no views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
