/*
 * Binds a list screen made of a RecyclerView and an AdapterLoadingView inside a FrameLayout root,
 * with no variables to bind. The public constructor maps three slots, passes the list and loading
 * views to AdapterListBinding and keeps the root as rootLayout. mDirtyFlags only records that an
 * empty pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class FragmentStickerTagBinding extends AdapterListBinding {

    /**
     * The two resource ids map to slots 1 and 2. Slot 0 is the root, so three slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_recycle, 1);
        sViewsWithIds.put(R.id.list_loading, 2);
    }

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentStickerTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentStickerTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The loading view (slot 2) is passed before the list (slot 1), matching the base's
        // parameter order.
        super(bindingComponent, root, (AdapterLoadingView) bindings[2],
                (RecyclerView) bindings[1]);
        // All bits stay set until invalidateAll below narrows the state to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag the mapper read; setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no change can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }
}
