/*
 * Declares the views of the subscribe video layout that code works with: two dividers, the content
 * layout, a thumbnail, a frame, a MediaTextureView, several text views and a CustomProgressView.
 * inflate hands the layout id to the data-binding runtime, which builds the concrete class. A
 * subclass such as VideoPreviewScrollBinding fills these final fields once from a mapped slot
 * array. There are no variables and no observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.MediaTextureView;
import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  public static final int NONE;

  public final View topDivider;

  public final View bottomDivider;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView thumbnail;

  public final FrameLayout videoContainer;

  public final MediaTextureView videoView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final TextView countText;

  public final AppCompatTextView statusText;

  public final CustomProgressView progressBar;

  public final AppCompatTextView primaryButtonText;

  public final AppCompatTextView secondaryButtonText;

  public final AppCompatTextView hintText;

  static {
    NONE = 0;
  }

  public VideoPreviewBinding(Object bindingComponent, View root, View topDivider, View bottomDivider, ConstraintLayout contentLayout, AppCompatImageView thumbnail, FrameLayout videoContainer, MediaTextureView videoView, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView countText, AppCompatTextView statusText, CustomProgressView progressBar, AppCompatTextView primaryButtonText, AppCompatTextView secondaryButtonText, AppCompatTextView hintText) {
    // Zero observable local fields, so no field change ever reaches a subclass.
    super(bindingComponent, root, 0);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
    this.hintText = hintText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    /** Inflates layout fragment_subscribe_us_video, the layout this binding is generated for. */
    public static VideoPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a null root the inflated view is not attached to a parent. The default component
        // from DataBindingUtil is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_us_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
