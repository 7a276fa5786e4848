/*
 * Maps a photo-editor layout's views into PhotoEditorBinding's fields. The constructor maps the
 * root's views once into eleven slots and passes them to the base class. The binding has no
 * variables and observes no fields, so its dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;

public final class ActivityAddFilterBinding extends PhotoEditorBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131364031, 2);
        sViewsWithIds.put(2131363666, 3);
        sViewsWithIds.put(2131362079, 4);
        sViewsWithIds.put(2131362585, 5);
        sViewsWithIds.put(2131363574, 6);
        sViewsWithIds.put(2131362401, 7);
        sViewsWithIds.put(2131362176, 8);
        sViewsWithIds.put(2131362300, 9);
        sViewsWithIds.put(2131363648, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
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

    public ActivityAddFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 is the root and slots 2 to 10 come from sViewsWithIds. Slot 1 is
        // not listed there, yet it still reaches the base as the FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once from the root and hands them to the base binding.
    private ActivityAddFilterBinding(DataBindingComponent bindingComponent, View root, Object[] temp) {
        // Slot 2 is wrapped by ViewHolderBinding.bind only when the view was found; otherwise the
        // base gets null.
        super(bindingComponent, root, (AppCompatImageView) temp[8], (AppCompatImageView) temp[9],
                (RecyclerView) temp[7], (GLZoomImageView) temp[5], (RecyclerView) temp[6],
                temp[2] != null ? ViewHolderBinding.bind((View) temp[2]) : null, (FrameLayout) temp[1]);
        ((ConstraintLayout) temp[0]).setTag(null);
        panelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

}
