/*
 * Binds an image-and-text layout to FrameImageTextBinding, passing the frame, corner image and
 * footer text from a twelve-slot mapping into the base. Construction maps the views once, clears
 * the slot 0 tag, tags the root and invalidates. After that, hasPendingBindings stays true from
 * invalidateAll until executeBindings sets the flag to zero. No field change is acted on.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentVideoUnlockBinding extends FrameImageTextBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Resource constants and plain numeric ids are mixed here. Both are ints keyed to slots 1
        // to 11, and only the slot number matters to the casts.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.corner_image, 2);
        sViewsWithIds.put(2131363968, 3);
        sViewsWithIds.put(R.id.footer_text, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.score_text, 8);
        sViewsWithIds.put(R.id.top_image, 9);
        sViewsWithIds.put(2131362653, 10);
        sViewsWithIds.put(2131361916, 11);
    }


    public FragmentVideoUnlockBinding(DataBindingComponent component, View view) {
        // Twelve slots hold slot 0 plus the eleven mapped ids, so slot 11 is the highest index
        // cast in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentVideoUnlockBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[11], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4]);
        // Set before invalidateAll so the field is nonzero from construction onward. invalidateAll
        // then stores 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base that no bound observable changed, so no rebind is queued
        // from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
