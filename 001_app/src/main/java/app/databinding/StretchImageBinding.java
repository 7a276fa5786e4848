package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Stretch text binding with no expressions, so its state is only a dirty flag.
 */
public final class StretchImageBinding extends StretchTextBindingBase {
    
    public StretchImageBinding(final Object bindingComponent, final View rootView, final View root,
            final AppCompatImageView image, final StretchTextView titleText,
            final StretchTextView subtitleText) {
        super(bindingComponent, rootView, root, image, titleText, subtitleText);
    }
    
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 4 map by id to the views passed in, and slot 0 is the root.
        StretchImageBinding.VIEW_IDS.put(2131362581, 1);
        StretchImageBinding.VIEW_IDS.put(2131363614, 2);
        StretchImageBinding.VIEW_IDS.put(2131362117, 3);
        StretchImageBinding.VIEW_IDS.put(2131363331, 4);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Executing only clears the flag because nothing is bound.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only after invalidateAll and before the next execute.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single "all dirty" bit.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so this never reports a change.
        return false;
    }
}
