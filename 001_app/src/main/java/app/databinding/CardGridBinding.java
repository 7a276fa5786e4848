/*
 * Binds a card layout entirely in its constructors. The public constructor maps the inflated tree
 * into ten slots and passes the array to a private constructor. That constructor hands five of the
 * views to the base class, keeps the root FrameLayout and requests a first rebind. dirtyFlags is
 * the binding's only mutable state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardGridBinding extends CardItemBindingBase  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with all bits set once the superclass constructor returns; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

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

    public CardGridBinding(DataBindingComponent bindingComponent, View root) {
        // The array is built before the private constructor runs because this(...) must be the
        // first statement and the views are needed as super arguments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private CardGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once it has been collected into slot 0.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362077, 1);
        sViewIds.put(2131362480, 2);
        sViewIds.put(2131362506, 3);
        sViewIds.put(2131362524, 4);
        sViewIds.put(2131362484, 5);
        sViewIds.put(2131362561, 6);
        sViewIds.put(2131363304, 7);
        sViewIds.put(2131364159, 8);
        sViewIds.put(2131363143, 9);
    }
}
