/*
 * Binds a small layout without exposing any views: the public constructor maps three slots, and
 * the private one clears the root tag, attaches the binding and invalidates it. No variables or
 * field changes are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleTextBinding extends BaseBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set once the super constructor returns; the constructor's invalidateAll makes
     * the value 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Mapping happens before delegation because this(...) has to come first and the private
        // constructor needs the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, 0, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363293, 1);
        sViewIds.put(2131362586, 2);
    }
}
