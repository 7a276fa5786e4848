/*
 * Concrete binding whose public constructor maps four slots from the inflated root and passes the
 * icon and title views in slots 2 and 3 to its base. The private constructor clears the
 * ConstraintLayout root's tag, attaches this binding as the root tag and calls invalidateAll.
 * create just runs the public constructor. A single dirty flag is the only state, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageOverlayBinding extends IconTitleBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * invalidateAll replaces the -1 initializer with 1 before the constructor returns.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362846, 1);
    sViewsWithIds.put(2131362845, 2);
    sViewsWithIds.put(2131363892, 3);
  }

  public ImageOverlayBinding(DataBindingComponent bindingComponent, View root) {
    // A Java constructor must call super or this first, so mapBindings runs inside this delegating
    // call's argument and the private constructor receives the finished array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // requestRebind schedules executeBindings for later instead of running it now, so
    // hasPendingBindings stays true until that run.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

    /**
     * Builds the binding for layout layout_game_map_preload over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageOverlayBinding create(DataBindingComponent component, View view) {
                    ImageOverlayBinding result = new ImageOverlayBinding(component, view);
        return result;
    }
}
