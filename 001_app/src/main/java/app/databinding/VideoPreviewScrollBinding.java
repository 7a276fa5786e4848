/*
 * Builds the binding for a video preview layout that contains a scroll view. The public
 * constructor maps the view tree into a 28-slot array, and the private one passes fourteen of
 * those views to VideoPreviewBinding. It then clears the root's tag, tags the root with this
 * binding and schedules a pass. There are no expressions, so dirtyFlags starts at -1,
 * invalidateAll sets it to 1 and executeBindings clears it. hasPendingBindings is therefore true
 * only between an invalidate and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.MediaTextureView;
import mobi.elmerio.selvolix.view.CustomProgressView;

public final class VideoPreviewScrollBinding extends VideoPreviewBinding {
  /**
   * Maps view ids to slots 1 to 27. Slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray viewIndexes;
  
  /**
   * Starting at -1 makes the binding count as pending before invalidateAll first runs.
   */
  public long dirtyFlags = -1L;
  
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131363075, 1);
    viewIndexes.put(2131362793, 2);
    viewIndexes.put(2131363146, 3);
    viewIndexes.put(2131362471, 4);
    viewIndexes.put(2131362472, 5);
    viewIndexes.put(2131362841, 6);
    viewIndexes.put(2131363884, 7);
    viewIndexes.put(2131363968, 8);
    viewIndexes.put(2131362067, 9);
    viewIndexes.put(2131362693, 10);
    viewIndexes.put(2131363744, 11);
    viewIndexes.put(2131362694, 12);
    viewIndexes.put(2131363745, 13);
    viewIndexes.put(2131362695, 14);
    viewIndexes.put(2131363746, 15);
    viewIndexes.put(2131362919, 16);
    viewIndexes.put(2131363942, 17);
    viewIndexes.put(2131362068, 18);
    viewIndexes.put(2131362115, 19);
    viewIndexes.put(2131363685, 20);
    viewIndexes.put(2131363978, 21);
    viewIndexes.put(2131364118, 22);
    viewIndexes.put(2131363609, 23);
    viewIndexes.put(2131363338, 24);
    viewIndexes.put(2131363385, 25);
    viewIndexes.put(2131363563, 26);
    viewIndexes.put(2131362653, 27);
  }
  
  public VideoPreviewScrollBinding(DataBindingComponent bindingComponent, View root) {
    // 28 slots is the root plus the 27 entries in viewIndexes. The null argument means no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIndexes));
  }
  
  private VideoPreviewScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the parent's parameters. For example, slot 1 becomes
    // videoContainer, slot 3 videoView, slot 20 progressBar and slot 27 thumbnail, so moving a
    // slot means changing viewIndexes and this call together.
    super(bindingComponent, root, (View)bindings[9], (View)bindings[18], (ConstraintLayout)bindings[19], (AppCompatImageView)bindings[27], (FrameLayout)bindings[1], (MediaTextureView)bindings[3], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[25], (TextView)bindings[26], (AppCompatTextView)bindings[23], (CustomProgressView)bindings[20], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[21]);
    // These casts check each view's class, so a layout change that alters one fails here with a
    // ClassCastException.
    Guideline guideline1 = (Guideline)bindings[4];
    Guideline guideline2 = (Guideline)bindings[5];
    AppCompatImageView appCompatImageView1 = (AppCompatImageView)bindings[10];
    AppCompatImageView appCompatImageView2 = (AppCompatImageView)bindings[12];
    AppCompatImageView appCompatImageView3 = (AppCompatImageView)bindings[14];
    AppCompatImageView appCompatImageView4 = (AppCompatImageView)bindings[2];
    AppCompatImageView appCompatImageView5 = (AppCompatImageView)bindings[6];
    AppCompatImageView appCompatImageView6 = (AppCompatImageView)bindings[16];
    AppCompatTextView appCompatTextView1 = (AppCompatTextView)bindings[11];
    AppCompatTextView appCompatTextView2 = (AppCompatTextView)bindings[13];
    AppCompatTextView appCompatTextView3 = (AppCompatTextView)bindings[15];
    AppCompatTextView appCompatTextView4 = (AppCompatTextView)bindings[7];
    ScrollView scrollView = (ScrollView)bindings[22];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // The root is tagged before invalidateAll, so the binding is attached to its view when the
    // pass is requested.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only the flag is cleared, because there are no expressions to evaluate.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long l = this.dirtyFlags;
      return (l != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
