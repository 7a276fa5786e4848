package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding extends ThreeTextListBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bound-views array; slot 0 is left for the root
        // view.
        viewIds.put(2131363485, 1);
        viewIds.put(2131363511, 2);
        viewIds.put(2131363443, 3);
        viewIds.put(2131363438, 4);
        viewIds.put(2131363444, 5);
    }

    @Override
    public final void executeBindings() {
        // Clears the dirty flag under the lock; no variables are bound, so there is nothing
        // further to apply.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    public ListPanelBinding(Object bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, RecyclerView recyclerView) {
        super(bindingComponent, root, firstText, secondText, thirdText, recyclerView);
    }
}
