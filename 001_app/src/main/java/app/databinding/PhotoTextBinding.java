package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

/**
 * Photo editor binding whose only child work is the included text input binding.
 */
public final class PhotoTextBinding extends PhotoEditorBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Starts at 0, so nothing is pending until j() runs.
     */
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 holds the text input binding.
        includes.setIncludes(0, new String[] { "view_add_text_part" }, new int[] { 1 }, new int[] { 2131559063 });
        viewIds = new SparseIntArray();
        viewIds.put(2131362440, 2);
        viewIds.put(2131363482, 3);
    }

    public PhotoTextBinding(Object component, View view, GLImageView canvas, ShapeContainerView shapeContainer,
            TextInputBinding addTextPart) {
        super(component, view, canvas, shapeContainer, addTextPart);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The flags are cleared first, then the included binding is flushed.
        addTextPart.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addTextPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is "rebind all"; bit 1 comes from observed field 0 in n().
            dirtyFlags = 2;
        }
        addTextPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0 (whole-object change) marks work.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

}
