/*
 * Binds one avatar sheet list item with no data variables. create maps six slots and passes slots
 * 5, 1, 2, 4 and 3 to CardFooterBinding, with the root first and the component last. It then casts
 * slot 0 to RoundCornerConstrainLayout to clear its tag, stores the binding on the root and
 * invalidates. mDirtyFlags, guarded by the object's lock, is 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdapterAvatarSheetUnnamedItemBinding extends CardFooterBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Ids fill slots 1 to 5; create reads each one.
    VIEW_IDS.put(2131362572, 1);
    VIEW_IDS.put(2131363478, 2);
    VIEW_IDS.put(2131362192, 3);
    VIEW_IDS.put(2131362190, 4);
    VIEW_IDS.put(2131362258, 5);
  }

  /**
   * Set to -1 by create before invalidateAll lowers it to 1.
   */
  public long mDirtyFlags;

  public AdapterAvatarSheetUnnamedItemBinding(View root, AppCompatImageView firstImageView, AppCompatImageView secondImageView,
      AppCompatImageView thirdImageView, AppCompatTextView textView, ConstraintLayout layout,
      Object bindingComponent) {
    // Only forwards; create does the tags and the first invalidation.
    super(root, firstImageView, secondImageView, thirdImageView, textView, layout, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change is ignored.
    return false;
  }

  @Override
  public final void executeBindings() {
    // No expressions are bound, so running the bindings only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    /**
     * Builds the binding for layout adapter_avatar_sheet_unnamed_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterAvatarSheetUnnamedItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterAvatarSheetUnnamedItemBinding.VIEW_IDS);
          AdapterAvatarSheetUnnamedItemBinding _binding = new AdapterAvatarSheetUnnamedItemBinding(view, 
              (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , component
              );
          _binding.mDirtyFlags = -1;
          ((mobi.elmerio.selvolix.view.RoundCornerConstrainLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
