/*
 * Binds a layout with six identified views to the StatusCardBinding base and passes five of them
 * to the base constructor. It keeps a dirty flag for the standard data binding rebind cycle. The
 * public constructor maps the views once and passes the array to the private one, which tags the
 * root and calls invalidateAll. executeBindings only clears the flag, because this layout binds no
 * variables and observes no fields.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FragmentTaskEntryAppBinding extends StatusCardBinding {
    /**
     * Maps each layout view id to its slot in the mapped array. Six ids fill slots 1 to 6, and
     * slot 0 is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.sticker_view, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    public FragmentTaskEntryAppBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold index 0 plus the six mapped ids, so index 6 is the highest one the
        // private constructor may read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentTaskEntryAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One is the only bit this binding uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings sets it back to zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
