/*
 * Binding for a loading dialog layout whose only kept view is an image. The view mapping happens
 * in the static create method. create fills four slots, builds the binding around slot 2, sets the
 * dirty flags, clears the root's tag, links the root and queues the first pass. The public
 * constructor does none of these steps, so create is the path that produces a ready binding.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageBinding2 extends SingleImageBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362533, 1);
    VIEW_IDS.put(2131362779, 2);
    VIEW_IDS.put(2131363108, 3);
  }

  /**
   * Starts at zero. create sets it to all bits before the first invalidation.
   */
  public long mDirtyFlags;

  public ImageBinding2(Object bindingComponent, View root, AppCompatImageView imageView) {
    super(bindingComponent, root, imageView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there is nothing to bind. It only keeps hasPendingBindings true
      // until the pass runs.
      mDirtyFlags = 1L;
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
      mDirtyFlags = 0L;
    }
  }

    /**
     * Builds the binding for layout dialog_setting_wallpaper_loading over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageBinding2 create(DataBindingComponent component, View view) {
          // Four slots: the root plus the three ids in VIEW_IDS.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ImageBinding2.VIEW_IDS);
          Guideline guide1 = (Guideline) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          // Only the image in slot 2 is handed to the binding. The Guideline and the text view in
          // slots 1 and 3 are cast but not stored.
          ImageBinding2 binding = new ImageBinding2(component, view, image2);
          // Sets every bit first. invalidateAll then narrows the flags to 1.
          binding.mDirtyFlags = -1L;
          ((RoundCornerConstrainLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          // Queues the pass whose executeBindings clears the flags to zero.
          binding.invalidateAll();
          return binding;
    }
}
