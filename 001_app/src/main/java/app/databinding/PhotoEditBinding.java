/*
 * Binding that assembles the photo edit screen from four included layouts, plus a part bound
 * through ViewHolderBinding.bind, under a ConstraintLayout root. The public constructor maps seven
 * slots with both an include table and an id table. The private constructor registers the non-null
 * included bindings as contained bindings, tags the root and calls invalidateAll. mDirtyFlags
 * holds field-change bits 0x1 to 0x8 for local fields 0 to 3, and 0x10 for a full invalidation.
 * executeBindings, hasPendingBindings and invalidateAll each visit the same four children in the
 * same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public final class PhotoEditBinding extends PhotoEditBaseBinding {
  /**
   * Include table for the root in slot 0: four included layouts occupy slots 2 to 5, each given as
   * a layout name and a resource id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Plain views found by id: one lands in slot 1 and is handed to ViewHolderBinding.bind, and one
   * lands in slot 6 as the content view.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"photo_edit_core", "photo_edit_loading", "photo_edit_title_bar", "photo_edit_bottom_bar_new"},
        new int[] {2, 3, 4, 5},
        new int[] {2131559013, 2131559014, 2131559015, 2131559011});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362026, 1);
    sViewsWithIds.put(2131362084, 6);
  }

  public PhotoEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PhotoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is bound on the spot through ViewHolderBinding.bind when present, while the included
    // slots arrive already bound by mapBindings; an empty slot 1 leaves loadingLayout null.
    super(bindingComponent, root, (SimpleRowBinding) bindings[3], bindings[1] != null ? ViewHolderBinding.bind((View) bindings[1]) : null, (FourLayoutBindingBase) bindings[5], (View) bindings[6], (PhotoEditBinding3) bindings[2], (StretchItemBinding) bindings[4]
        );
    // Only the four included child bindings are made contained, so their rebind requests route
    // through this binding.
    if (this.coreLayout != null) {
      setContainedBinding(this.coreLayout);
    }
    if (this.titleBarLayout != null) {
      setContainedBinding(this.titleBarLayout);
    }
    if (this.navigationLayout != null) {
      setContainedBinding(this.navigationLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.bottomBarLayout != null) {
      setContainedBinding(this.bottomBarLayout);
    }
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(navigationLayout);
    executeBindingsOn(coreLayout);
    executeBindingsOn(bottomBarLayout);
    executeBindingsOn(titleBarLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (navigationLayout.hasPendingBindings()) {
      return true;
    }
    if (coreLayout.hasPendingBindings()) {
      return true;
    }
    if (bottomBarLayout.hasPendingBindings()) {
      return true;
    }
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The assignment drops any field-change bits, leaving a full invalidation as the 0x10 bit
      // alone, and each child is then invalidated too.
      mDirtyFlags = 0x10L;
    }
    navigationLayout.invalidateAll();
    coreLayout.invalidateAll();
    bottomBarLayout.invalidateAll();
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Each case reacts only to fieldId 0. For example, localFieldId 2 with fieldId 0 ORs 0x4 into
    // flags of 0x10, giving 0x14.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar(fieldId);
      case 1 :
        return onChangeCoreLayout(fieldId);
      case 2 :
        return onChangeNavigation(fieldId);
      case 3 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  public final boolean onChangeCoreLayout(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeTitleBar(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeNavigation(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
}
