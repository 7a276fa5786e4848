/*
 * Binds a frame item layout that has no binding expressions. mapBindings maps twelve id'd child
 * views plus the root, and the view in slot 12 goes to the base class as content. The rest is the
 * dirty-flag bookkeeping ViewDataBinding expects: invalidateAll sets bit 1 and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class FrameItemBindingImpl extends FrameItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the view's slot in the 13-entry array built by mapBindings; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tvHidden, 2);
        sViewsWithIds.put(R.id.tvUnlock, 3);
        sViewsWithIds.put(R.id.tvVideo, 4);
        sViewsWithIds.put(R.id.atvFirstTitle, 5);
        sViewsWithIds.put(R.id.atvSecondTitle, 6);
        sViewsWithIds.put(R.id.stvFirstTitle, 7);
        sViewsWithIds.put(R.id.ivVideo, 8);
        sViewsWithIds.put(R.id.atvSecondTitleAgain, 9);
        sViewsWithIds.put(R.id.stvFirstTitleAgain, 10);
        sViewsWithIds.put(R.id.ivComplete, 11);
        sViewsWithIds.put(R.id.tvTag, 12);
    }

    public long mDirtyFlags;

    public FrameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null is passed as the include table, so mapBindings expects no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FrameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[12]);
        // The child views are only cast and never stored in fields. A cast still throws
        // ClassCastException if a view's type in the layout differs.
        AppCompatImageView image = (AppCompatImageView) bindings[1];
        AppCompatTextView stvFirstTitle = (AppCompatTextView) bindings[7];
        AppCompatTextView atvFirstTitle = (AppCompatTextView) bindings[5];
        StretchTextView atvSecondTitleAgain = (StretchTextView) bindings[9];
        AppCompatImageView atvSecondTitle = (AppCompatImageView) bindings[6];
        AppCompatImageView ivVideo = (AppCompatImageView) bindings[8];
        AppCompatTextView stvFirstTitleAgain = (AppCompatTextView) bindings[10];
        AppCompatImageView tvHidden = (AppCompatImageView) bindings[2];
        StretchTextView ivComplete = (StretchTextView) bindings[11];
        AppCompatTextView tvVideo = (AppCompatTextView) bindings[4];
        Space tvUnlock = (Space) bindings[3];
        // -1 sets every bit until invalidateAll replaces the flags with bit 1.
        this.mDirtyFlags = -1L;
        ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined and none triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings return false after the pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
