package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Binding with no variables, tracking a single dirty bit that is set by j() and cleared by d().
 */
public final class StretchListBinding extends ListScreenBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public StretchListBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2, AppCompatTextView appCompatTextView3, View view3, AppCompatTextView appCompatTextView4, StretchTextView stretchTextView, RecyclerView recyclerView) {
        super(obj, view, constraintLayout, appCompatTextView, appCompatTextView2, view2, appCompatTextView3, view3, appCompatTextView4, stretchTextView, recyclerView);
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
            // A rebind is pending exactly while the flags are non-zero.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 asks for a full rebind, scheduled by p().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    // view ids mapped to their binding indexes
    static {
        // Indexes 1 to 26 are consecutive; a view id added here must take the next unused index.
        viewIndexes.put(2131362178, 1);
        viewIndexes.put(2131362177, 2);
        viewIndexes.put(2131363489, 3);
        viewIndexes.put(2131363654, 4);
        viewIndexes.put(2131362202, 5);
        viewIndexes.put(2131362199, 6);
        viewIndexes.put(2131362838, 7);
        viewIndexes.put(2131363648, 8);
        viewIndexes.put(2131363743, 9);
        viewIndexes.put(2131363490, 10);
        viewIndexes.put(2131362292, 11);
        viewIndexes.put(2131363234, 12);
        viewIndexes.put(2131363232, 13);
        viewIndexes.put(2131363675, 14);
        viewIndexes.put(2131362201, 15);
        viewIndexes.put(2131362195, 16);
        viewIndexes.put(2131362196, 17);
        viewIndexes.put(2131362197, 18);
        viewIndexes.put(2131363472, 19);
        viewIndexes.put(2131363359, 20);
        viewIndexes.put(2131364144, 21);
        viewIndexes.put(2131364142, 22);
        viewIndexes.put(2131364145, 23);
        viewIndexes.put(2131364143, 24);
        viewIndexes.put(2131364141, 25);
        viewIndexes.put(2131364140, 26);
    }
}
