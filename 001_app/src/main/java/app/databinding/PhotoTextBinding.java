/*
 * Binds a layout whose root holds a GL canvas, a shape container and an included text-input
 * layout. create maps the inflated tree into four slots, builds the binding, marks the included
 * binding as contained and schedules the first bind. The binding sets no views of its own:
 * executeBindings clears its flags and runs the included binding, and hasPendingBindings and
 * invalidateAll reach the included binding too.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView;
import mobi.elmerio.selvolix.photoeditor.core.shape.ShapeContainerView;

public final class PhotoTextBinding extends PhotoEditorBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The one include sits in root slot 0 and its binding lands in slot 1; views found by ID
        // fill slots 2 and 3.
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
        executeBindingsOn(addTextPart);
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
            dirtyFlags = 2;
        }
        addTextPart.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 counts, and only for field id 0, the whole-object change; that sets
        // bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Builds the binding for layout diy_edit_container over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static PhotoTextBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, PhotoTextBinding.includes, PhotoTextBinding.viewIds);
          GLImageView glImage2 = (GLImageView) bindings[2];
          ShapeContainerView shapes3 = (ShapeContainerView) bindings[3];
          TextInputBinding input1 = (TextInputBinding) bindings[1];
          PhotoTextBinding binding = new PhotoTextBinding(component, view, glImage2, shapes3, input1);
          // The -1 set here is replaced by invalidateAll below with 2, so the first rebind starts
          // from a single known bit.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding included = input1;
          if (included != null) {
            // Registers the included binding as a child of this one, so a rebind it requests is
            // forwarded to this binding.
            binding.setContainedBinding(included);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
