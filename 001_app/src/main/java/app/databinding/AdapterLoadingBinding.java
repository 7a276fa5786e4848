package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.PoseEntry;
import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class AdapterLoadingBinding extends BaseAdapterLoadingBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362998, 2);
        viewIds.put(2131364031, 3);
        viewIds.put(2131362631, 4);
        viewIds.put(2131363968, 5);
        viewIds.put(2131362292, 6);
        viewIds.put(2131362015, 7);
        viewIds.put(2131361911, 8);
    }

    public long mDirtyFlags;

    public AdapterLoadingBinding(Object bindingComponent, View root_, AdapterLoadingView loadingView, RecyclerView recyclerView,
            View dividerView, AppCompatImageView iconView, PoseEntry poseEntry, ConstraintLayout container,
            ViewHolderBinding loadingBinding) {
        super(bindingComponent, root_, loadingView, recyclerView, dividerView, iconView, poseEntry, container, loadingBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
