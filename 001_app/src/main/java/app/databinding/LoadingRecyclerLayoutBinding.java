/*
 * Concrete binding over LoadingListLayoutBinding with the same three-slot mapping as
 * LoadingRecyclerBinding. Slot 2 is the loading view, slot 1 the list, and slot 0 the FrameLayout
 * kept as loadingRoot. Its rebinds do nothing beyond clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class LoadingRecyclerLayoutBinding extends LoadingListLayoutBinding {

    /**
     * Two entries, holding the view ids for slot 1 and slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The initial -1 reports pending bindings until the first executeBindings resets it to 0.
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

    /**
     * Sets only bit 0 and lets requestRebind schedule executeBindings, which clears it again.
     */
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
     * Three slots: the root plus the two id-mapped views.
     */
    public LoadingRecyclerLayoutBinding(final DataBindingComponent bindingComponent,
                                        final View root) {
        // Views are looked up once and passed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LoadingRecyclerLayoutBinding(final DataBindingComponent bindingComponent,
                                         final View root, final Object[] objects) {
        // The loading view comes from slot 2 and the list from slot 1.
        super(bindingComponent, root, (AdapterLoadingView) objects[2], (RecyclerView) objects[1]);
        loadingRoot = (FrameLayout) objects[0];
        loadingRoot.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled rebind sees loadingRoot and both base fields set.
        invalidateAll();
    }
}
