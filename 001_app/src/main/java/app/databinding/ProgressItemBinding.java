/*
 * Concrete DownloadStatusBinding for a progress row. The public constructor maps the inflated tree
 * into 11 slots once. The private constructor casts eight of those slots into the base
 * constructor, tags the root and marks the binding dirty. A single dirty flag, guarded by the
 * binding's lock, records whether a pass is pending, and executeBindings only clears it without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class ProgressItemBinding extends DownloadStatusBinding {
    /**
     * One slot per id; the 10 ids plus the root at slot 0 make the 11 slots the constructor maps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Assigned -1 once the base constructor returns, then set to 1 by invalidateAll at the end of
     * construction.
     */
    public long mDirtyFlags = -1L;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362218, 1);
        sViewsWithIds.put(2131362195, 2);
        sViewsWithIds.put(2131363648, 3);
        sViewsWithIds.put(2131362227, 4);
        sViewsWithIds.put(2131363351, 5);
        sViewsWithIds.put(2131363355, 6);
        sViewsWithIds.put(2131362470, 7);
        sViewsWithIds.put(2131363599, 8);
        sViewsWithIds.put(2131363595, 9);
        sViewsWithIds.put(2131363600, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is set, so the requested pass sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the tree in a single walk and forwards the array, so each view is looked up only
        // once.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root and hands them to the base binding.
    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] temp) {
        // Slot 2 becomes the first AppCompatTextView argument and slot 3 the last StretchTextView;
        // if a view type differs from the layout, a ClassCastException is thrown here.
        super(bindingComponent, root, (AppCompatTextView) temp[2], (StretchTextView) temp[4], (ProgressBar) temp[5],
                (AppCompatTextView) temp[6], (StretchTextView) temp[9], (AppCompatImageView) temp[8],
                (AppCompatTextView) temp[10], (StretchTextView) temp[3]);
        ((ConstraintLayout) temp[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; afterwards hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

}
