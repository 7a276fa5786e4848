/*
 * Binds the adapter_diamond_item layout, which has no data variables. create maps the inflated
 * tree into an array of views, passes four of them to the base constructor and then forces a first
 * rebind. The dirty-flag field is the only state: invalidateAll sets it and schedules a rebind,
 * and hasPendingBindings reads it. executeBindings only clears it, because no view takes a bound
 * value.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class AdapterDiamondItemBinding extends StretchTextBaseBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to the
   * root, so the ids take slots 1 to 5 and create asks for 6 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362581, 1);
    sViewsWithIds.put(2131363614, 2);
    sViewsWithIds.put(2131362572, 3);
    sViewsWithIds.put(2131362117, 4);
    sViewsWithIds.put(2131363331, 5);
  }

  public AdapterDiamondItemBinding(Object bindingComponent, View root, View divider,
      AppCompatImageView iconImage, StretchTextView titleText, StretchTextView subtitleText) {
    super(bindingComponent, root, divider, iconImage, titleText, subtitleText);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Cleared under the same lock the other flag methods use, so hasPendingBindings turns false
      // only after this pass.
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

    /**
     * Builds the binding for layout adapter_diamond_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterDiamondItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterDiamondItemBinding.sViewsWithIds);
          // Slots 4, 1, 5 and 2 fill the divider, icon, title and subtitle parameters in that
          // order; slot 3 is mapped but not passed.
          AdapterDiamondItemBinding _binding = new AdapterDiamondItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[5]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          // -1 marks every bit dirty until invalidateAll below sets the value to 1.
          _binding.mDirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
