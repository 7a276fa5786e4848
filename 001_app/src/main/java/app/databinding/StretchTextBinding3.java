package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Static text row binding with no bound expressions; the flags record only the initial pass.
 */
public final class StretchTextBinding3 extends StretchTextBaseBinding {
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

  /**
   * The views are given directly rather than found from slots, so the caller must supply them.
   */
  public StretchTextBinding3(Object bindingComponent, View root, View divider,
      AppCompatImageView iconImage, StretchTextView titleText, StretchTextView subtitleText) {
    super(bindingComponent, root, divider, iconImage, titleText, subtitleText);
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

  /**
   * Nothing is observed; notifications are always ignored.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }
}
