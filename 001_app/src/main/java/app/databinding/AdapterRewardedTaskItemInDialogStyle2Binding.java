/*
 * Holds typed references to the eight views of a rewarded-task item layout and inflates that
 * layout through the data-binding runtime. The layout declares no variables. The constructor
 * reserves no observable slots, so no data changes are watched, and setVariable refuses every
 * variable. The binding-pass methods (invalidateAll, executeBindings and the rest) come from the
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class AdapterRewardedTaskItemInDialogStyle2Binding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View divider;

  public final View spacer;

  public final StretchTextView titleText;

  public final AppCompatImageView iconView;

  public final AppCompatTextView subtitleText;

  public final StretchTextView valueText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView actionText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AdapterRewardedTaskItemInDialogStyle2Binding(Object _bindingComponent, View _root,
        View divider, View spacer, StretchTextView titleText,
        AppCompatImageView iconView,
        AppCompatTextView subtitleText,
        StretchTextView valueText,
        AppCompatTextView captionText,
        AppCompatTextView actionText) {
    // The third argument is the number of observable slots this binding reserves; with zero, no
    // field can ever be registered through updateRegistration.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.spacer = spacer;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.actionText = actionText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the runtime that no variable with this id exists, so every generic
    // setVariable call is ignored.
    return false;
  }

    /** Inflates layout adapter_rewarded_task_item_in_dialog_style2, the layout this binding is generated for. */
    public static AdapterRewardedTaskItemInDialogStyle2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, and root only supplies
        // layout parameters. The default component is whichever one is registered with
        // DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rewarded_task_item_in_dialog_style2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
