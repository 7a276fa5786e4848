/*
 * Concrete binding that maps a three-slot view array and hands slot 2, as an AdapterLoadingView,
 * and slot 1, as a RecyclerView, to its base. It keeps the slot 0 FrameLayout as loadingRoot. Its
 * ids and slots match LoadingRecyclerBinding, and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class LoadingListBinding extends EmojiFragmentListBinding {

    /**
     * Two view id entries, for slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings; the instance lock guards
     * every access.
     */
    public long dirtyFlags = -1;

    public final FrameLayout loadingRoot;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131363377, 1);
        VIEW_IDS.put(2131361911, 2);
    }

    /**
     * Length 3 is the root slot plus the two VIEW_IDS slots.
     */
    public LoadingListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LoadingListBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] objects) {
        // Slot 2 goes first and slot 1 second, the reverse of their slot order.
        super(bindingComponent, root, (AdapterLoadingView) objects[2], (RecyclerView) objects[1]);
        loadingRoot = (FrameLayout) objects[0];
        // Cleared before setRootTag tags the root with this binding; invalidateAll runs
        // afterwards, so the rebind sees every field set.
        loadingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
