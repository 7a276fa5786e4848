/*
 * Holds typed references to a status row's views (a progress bar, texts for title, percent, size,
 * speed and ETA, an icon and an action label) so callers can update them directly without view
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class DownloadStatusBinding extends ViewDataBinding {
  public static final int NONE;

  public final StretchTextView actionText;

  public final AppCompatTextView etaText;

  public final AppCompatTextView percentText;

  public final ProgressBar progressBar;

  public final AppCompatImageView statusIcon;

  public final StretchTextView sizeText;

  public final StretchTextView speedText;

  public final AppCompatTextView titleText;

  static {
    NONE = 0;
  }

  /**
   * Arguments arrive in a fixed order that differs from the field order: titleText comes third and
   * actionText fourth. Several views share a type, so a subclass that swaps two of them still
   * compiles but wires the wrong view.
   */
  public DownloadStatusBinding(Object _bindingComponent, View _root, AppCompatTextView titleText,
      StretchTextView actionText, ProgressBar progressBar, AppCompatTextView percentText,
      StretchTextView sizeText, AppCompatImageView statusIcon, AppCompatTextView etaText,
      StretchTextView speedText) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so nothing here reacts to
    // data changes.
    super(_bindingComponent, _root, 0);
    this.actionText = actionText;
    this.etaText = etaText;
    this.percentText = percentText;
    this.progressBar = progressBar;
    this.statusIcon = statusIcon;
    this.sizeText = sizeText;
    this.speedText = speedText;
    this.titleText = titleText;
  }

  /**
   * Returns false for every id, because the layout declares no variables for this binding to
   * accept.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
