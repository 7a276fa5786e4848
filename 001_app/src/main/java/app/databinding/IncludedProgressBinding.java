/*
 * Binds a FrameLayout-rooted layout that includes a second layout, whose own CaptionBinding
 * becomes adapterItem. The include table puts that child binding in slot 1, and the id table puts
 * five views in slots 2 to 6. The constructor passes them to ProgressBinding and links the child.
 * Rebinding covers both: invalidateAll and executeBindings reach the child, and a change reported
 * by the observed child sets a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class IncludedProgressBinding extends ProgressBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root view (slot 0), and its binding goes to slot 1, found by
        // the layout id given.
        includedLayouts.setIncludes(0, new String[]{"adapter_item_id"}, new int[]{1}, new int[]{R.layout.adapter_item_id});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card, 2);
        viewIds.put(R.id.done, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.space, 5);
        viewIds.put(R.id.progress_view, 6);
    }

    public IncludedProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private IncludedProgressBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (CaptionBinding) objects[1], (AppCompatImageView) objects[2], (StretchTextView) objects[3], (View) objects[5], (CustomProgressView) objects[6], (AppCompatImageView) objects[4]);
        // Links the included layout's binding back to this one.
        if (this.adapterItem != null) {
            // Makes this binding the container of the child, so the child's rebind requests are
            // routed through this one.
            setContainedBinding(this.adapterItem);
        }
        this.container = (FrameLayout) objects[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After clearing its own flags, runs any pending work of the included binding too.
        executeBindingsOn(this.adapterItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.adapterItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation, and bit 0 is set when the child changes. For
            // example, invalidateAll followed by a child change gives 3.
            this.mDirtyFlags = 2L;
        }
        this.adapterItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAdapterItem(fieldId, (CaptionBinding) value);
            default:
                return false;
        }
    }

    private boolean onChangeAdapterItem(int fieldId, CaptionBinding adapterItem) {
        switch (fieldId) {
            // Only fieldId 0 sets the dirty bit and returns true; any other field id from the
            // child is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
}
