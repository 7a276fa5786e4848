/*
 * Holds typed references to an editor screen's views: back and done buttons, two RecyclerViews, a
 * GL zoom image view, a panel container and a bottom panel typed as ViewHolderBinding. inflate
 * builds the binding from the activity_add_filter layout with no parent, and the data binding
 * runtime picks the concrete subclass. The constructor only stores what it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView;

public abstract class PhotoEditorBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageView backButton;

  public final AppCompatImageView doneButton;

  public final ViewHolderBinding bottomPanel;

  public final FrameLayout panelContainer;

  public final RecyclerView layerList;

  public final RecyclerView toolList;

  public final GLZoomImageView zoomImage;

  static {
    NONE = 0;
  }

  /**
   * Arguments come in a positional order that differs from the field order. layerList and toolList
   * are both RecyclerView, so swapping them compiles but wires the lists the wrong way round.
   */
  public PhotoEditorBinding(Object _bindingComponent, View _root,
      AppCompatImageView backButton, AppCompatImageView doneButton, RecyclerView layerList,
      GLZoomImageView zoomImage, RecyclerView toolList, ViewHolderBinding bottomPanel,
      FrameLayout panelContainer) {
    // Registers 0 observable fields, so no change callbacks arrive.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.bottomPanel = bottomPanel;
    this.panelContainer = panelContainer;
    this.layerList = layerList;
    this.toolList = toolList;
    this.zoomImage = zoomImage;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, because there are no layout variables to accept.
    return false;
  }

    /** Inflates layout activity_add_filter, the layout this binding is generated for, with no parent. */
    public static PhotoEditorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached, so the caller
        // must attach getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_filter, null, false, DataBindingUtil.getDefaultComponent());
    }
}
