/*
 * Concrete binding that maps an inflated root's views into slots, hands the RecyclerView and
 * loading view to its base, and keeps the root FrameLayout itself. The public constructor runs
 * mapBindings with a three-slot array. The private constructor casts slots 0 to 2 into typed
 * fields, tags the root and calls invalidateAll. A single dirty flag tracks whether a rebind is
 * pending, and executeBindings only clears it because the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class AdapterLoadingFrameBinding extends AdapterLoadingBaseBinding {
  /**
   * Maps view ids to the slot indexes of the array that mapBindings fills, here slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public final FrameLayout containerLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363377, 1);
    sViewsWithIds.put(2131361911, 2);
  }

  public AdapterLoadingFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AdapterLoadingFrameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AdapterLoadingView) bindings[2], (RecyclerView) bindings[1]
        );
    this.containerLayout = (FrameLayout) bindings[0];
    // Clearing the tag drops the layout marker that mapBindings read, and setRootTag then ties the
    // root back to this binding.
    this.containerLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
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
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }
}
