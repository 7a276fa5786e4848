/*
 * Concrete photo editing binding built over an array of root views. mapBindings walks all the
 * roots, and slots 0 to 2 become the zoom view, shape container and white board. Construction
 * clears the view tags, tags the roots, marks everything dirty and requests a rebind;
 * executeBindings then just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;
import mobi.elmerio.selvolix.photoeditor.photoedit.WhiteBoardView;

public final class PhotoEditBindingImpl extends PhotoEditBinding3 {

    public long dirtyFlags;

    public PhotoEditBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The three-slot array is computed in this delegating call, because a Java constructor
        // cannot build it in a local before calling this(...).
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }

    private PhotoEditBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , (GLZoomImageView) bindings[0]
                , (ShapeContainerView) bindings[1]
                , (WhiteBoardView) bindings[2]
        );
        // All bits are set during setup so the binding counts as pending.
        this.dirtyFlags = -1;
        // Clears each mapped view's plain tag now that mapBindings has read it.
        this.zoomImageView.setTag(null);
        this.shapeContainer.setTag(null);
        this.whiteBoard.setTag(null);
        // Ties every root in the array to this binding, not only the first.
        setRootTag(roots);
        // Narrows the flags to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags read 0 under the lock.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable fields are registered, so every change is ignored.
        return false;
    }
}
