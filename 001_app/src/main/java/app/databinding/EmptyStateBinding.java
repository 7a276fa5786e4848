/*
 * Concrete binding for a small layout whose root is a ConstraintLayout holding one image view and
 * one text view. The public constructor maps the tagged views into an array through a static
 * id-to-index table, hands the two children to the base class and immediately requests a first
 * bind. Since the layout has no variables, each bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends SimpleBaseBinding {
    /**
     * Keys are view ids and values are slots in the mapped array; slot 0 is the root, so the table
     * holds only the two children.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131362572, 1);
        sparseIntArray.put(2131363614, 2);
    }

    public EmptyStateBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 3 is the array size: the root plus the two mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_INDEX_MAP));
    }

    // Receives the views mapped once by the public constructor.
    private EmptyStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, (AppCompatImageView) boundViews[1], (AppCompatTextView) boundViews[2]);
        this.pendingFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // The root's layout tag, already consumed by mapBindings, is cleared just above;
        // setRootTag then records this binding on the root so it can be looked up from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
