/*
 * Concrete binding for a ConstraintLayout root whose views are located through a five-entry id
 * table and passed to the base in its root-first argument order. create maps six slots, builds the
 * binding, marks all flags dirty, clears the root's tag and sets this binding as the root tag. It
 * then calls invalidateAll, which leaves one dirty bit and schedules a rebind. No expressions are
 * bound, so executeBindings only clears that bit.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding extends FrameRecyclerBaseBinding {
  /**
   * Keys are view ids and values are slot indexes 1 to 5 in the array that mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362517, 1);
    sViewsWithIds.put(2131363648, 2);
    sViewsWithIds.put(2131362258, 3);
    sViewsWithIds.put(2131363377, 4);
    sViewsWithIds.put(2131361916, 5);
  }

  public FrameRecyclerBinding(View root, FrameLayout containerLayout, AppCompatTextView titleText,
      RecyclerView listView, Object _bindingComponent) {
    super(root, containerLayout, titleText, listView, _bindingComponent);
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
    // No observable fields are registered, so this always reports that a change was not handled.
    return false;
  }

    /**
     * Builds the binding for layout fragment_avatar_gallery over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FrameRecyclerBinding create(DataBindingComponent component, View view) {
          // Six slots are mapped: slot 0 is the root cast below, and slots 1 to 5 come from the id
          // table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FrameRecyclerBinding.sViewsWithIds);
          FrameLayout frame5 = (FrameLayout) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          RecyclerView recycler4 = (RecyclerView) bindings[4];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          FrameRecyclerBinding binding = new FrameRecyclerBinding(view, frame5, text3, recycler4, component);
          // The -1 is short-lived, because invalidateAll at the end replaces it with 1.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
