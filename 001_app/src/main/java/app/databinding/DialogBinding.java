package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class DialogBinding extends DialogBase {

    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131362523, 1);
        sViewIdIndexes.put(2131362374, 2);
        sViewIdIndexes.put(2131362383, 3);
        sViewIdIndexes.put(2131362048, 4);
        sViewIdIndexes.put(2131362049, 5);
        sViewIdIndexes.put(2131362389, 6);
        sViewIdIndexes.put(2131362390, 7);
        sViewIdIndexes.put(2131363404, 8);
        sViewIdIndexes.put(2131363405, 9);
        sViewIdIndexes.put(2131363324, 10);
        sViewIdIndexes.put(2131363326, 11);
        sViewIdIndexes.put(2131362160, 12);
        sViewIdIndexes.put(2131361996, 13);
        sViewIdIndexes.put(2131362329, 14);
        sViewIdIndexes.put(2131362326, 15);
        sViewIdIndexes.put(2131362327, 16);
    }

    public DialogBinding(Object obj, View view, View view2, AppCompatTextView appCompatTextView) {
        super(obj, view, view2, appCompatTextView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
