package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.CustomProgressView;

/**
 * Loading view binding with no variables or child bindings, so its only dirty state is the single
 * bit set by j().
 */
public final class LoadingProgressBinding extends ProgressBaseBinding {

    /**
     * Maps layout view ids to binding slots 1 to 3. Slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131362682, 1);
        VIEW_ID_MAP.put(2131363353, 2);
        VIEW_ID_MAP.put(2131363352, 3);
    }

    /**
     * Only bit 1 is ever set, so this value is either 0 or 1.
     */
    public long dirtyFlags;

    public LoadingProgressBinding(Object obj, View r, AppCompatImageView appCompatImageView, CustomProgressView customProgressView, View v0) {
        super(obj, r, appCompatImageView, customProgressView, v0);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single pending bit before calling p().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // There are no observed fields, so every field change is ignored.
        return false;
    }
}
