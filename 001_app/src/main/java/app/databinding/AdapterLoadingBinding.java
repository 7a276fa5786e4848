/*
 * Builds and holds the views of a loading layout that has no bound expressions. The static id
 * table tells mapBindings which slot each view lands in. create casts those slots into the base
 * constructor and wraps slots 2 and 3 as included bindings through PoseEntry.bind and
 * ViewHolderBinding.bind. After that, only one dirty bit is tracked: invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.PoseEntry;
import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class AdapterLoadingBinding extends BaseAdapterLoadingBinding {

    /**
     * Keys are view ids in the inflated layout, and values are the slot each matching view gets in
     * the array mapBindings returns. Slots 0 and 1 are not listed here.
     */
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

    /**
     * Only bit 0x1 is ever set after construction, and it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    public AdapterLoadingBinding(Object bindingComponent, View root_, AdapterLoadingView loadingView, RecyclerView recyclerView,
            View dividerView, AppCompatImageView iconView, PoseEntry poseEntry, ConstraintLayout container,
            ViewHolderBinding loadingBinding) {
        super(bindingComponent, root_, loadingView, recyclerView, dividerView, iconView, poseEntry, container, loadingBinding);
    }

    @Override
    public final void invalidateAll() {
        // The word is replaced rather than OR-ed, because 0x1 is the only bit this binding uses.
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
        // Always reports no change, so a field notification never schedules a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there is no expression whose value must
            // be written to a view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout activity_select_face_selvolix over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterLoadingBinding create(DataBindingComponent component, View view) {
          // 9 slots, and the highest index read is 8. This case has no ViewStub, unlike the
          // select_selvolix case, so there is no proxy wiring.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AdapterLoadingBinding.viewIds);
          // Arguments follow the base constructor's order, not slot order: loadingView is slot 8,
          // recyclerView slot 7, dividerView slot 6, iconView slot 4 and container slot 1. The
          // included slots 2 and 3 become bindings only when present and are null otherwise.
          AdapterLoadingBinding _binding = new AdapterLoadingBinding(component, view, 
              (mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView) bindings[8]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.view.View) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
              , (PoseEntry) (bindings[2] != null?PoseEntry.bind((android.view.View) bindings[2]) : null)
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (ViewHolderBinding) (bindings[3] != null?ViewHolderBinding.bind((android.view.View) bindings[3]) : null)
              );
          // Starts as all ones, then invalidateAll below narrows it to 0x1 and requests the first
          // rebind.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          view.setTag(null);
          // Stores this binding on the root view so it can be looked up from the view later; the
          // tag cleared just above is removed first.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
