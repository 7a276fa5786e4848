/*
 * Holds typed references to a large card layout: stacked image layers (avatar, hair, eyes, nose,
 * mouth, brows, body, accessory), a rounded badge and a frame, several icons and their containers,
 * two cards each with its own ConstraintLayout, and a set of plain and outlined text views. A
 * subclass resolves every view once and passes them all to the constructor, which only stores
 * them. No variables or observable fields are bound, so callers must set all content on these
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StrokeTextView;

public abstract class ItemEditorBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change visibility, background or alpha here but not image
   * or text content.
   */
  public final View rootBackground;

  public final View overlay;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView hairImage;

  public final AppCompatImageView eyeImage;

  public final AppCompatImageView noseImage;

  public final AppCompatImageView mouthImage;

  public final AppCompatImageView browImage;

  public final AppCompatImageView bodyImage;

  public final AppCompatImageView accessoryImage;

  /**
   * Uses RoundCornerImageView, unlike the other image layers, so code that treats it as a plain
   * AppCompatImageView must respect that subtype.
   */
  public final RoundCornerImageView badgeImage;

  public final AppCompatImageView frameImage;

  public final FrameLayout frameContainer;

  public final AppCompatImageView hintIcon;

  public final AppCompatImageView checkIcon;

  public final FrameLayout iconContainer;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView infoIcon;

  public final CardView cardPrimary;

  public final ConstraintLayout cardPrimaryLayout;

  public final CardView cardSecondary;

  public final ConstraintLayout cardSecondaryLayout;

  public final FrameLayout footerContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView countText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView captionText;

  /**
   * These two are StrokeTextView instances, a different type from the AppCompatTextView fields
   * above.
   */
  public final StrokeTextView outlinedTitle;

  public final StrokeTextView outlinedSubtitle;

  /**
   * Takes 32 views in the same order the fields are declared. Because most of them share a type, a
   * swapped argument compiles and silently wires the wrong view.
   */
  public ItemEditorBinding(Object _bindingComponent, View _root, View rootBackground, View overlay,
      AppCompatImageView avatarImage, AppCompatImageView hairImage, AppCompatImageView eyeImage,
      AppCompatImageView noseImage, AppCompatImageView mouthImage, AppCompatImageView browImage,
      AppCompatImageView bodyImage, AppCompatImageView accessoryImage, RoundCornerImageView badgeImage,
      AppCompatImageView frameImage, FrameLayout frameContainer, AppCompatImageView hintIcon,
      AppCompatImageView checkIcon, FrameLayout iconContainer, AppCompatImageView closeIcon,
      AppCompatImageView infoIcon, CardView cardPrimary, ConstraintLayout cardPrimaryLayout,
      CardView cardSecondary, ConstraintLayout cardSecondaryLayout, FrameLayout footerContainer,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText,
      AppCompatTextView countText, AppCompatTextView statusText, AppCompatTextView descriptionText,
      AppCompatTextView captionText, StrokeTextView outlinedTitle, StrokeTextView outlinedSubtitle) {
    // Registers 0 observable fields, so the binding never receives change callbacks.
    super(_bindingComponent, _root, 0);
    this.rootBackground = rootBackground;
    this.overlay = overlay;
    this.avatarImage = avatarImage;
    this.hairImage = hairImage;
    this.eyeImage = eyeImage;
    this.noseImage = noseImage;
    this.mouthImage = mouthImage;
    this.browImage = browImage;
    this.bodyImage = bodyImage;
    this.accessoryImage = accessoryImage;
    this.badgeImage = badgeImage;
    this.frameImage = frameImage;
    this.frameContainer = frameContainer;
    this.hintIcon = hintIcon;
    this.checkIcon = checkIcon;
    this.iconContainer = iconContainer;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.cardPrimary = cardPrimary;
    this.cardPrimaryLayout = cardPrimaryLayout;
    this.cardSecondary = cardSecondary;
    this.cardSecondaryLayout = cardSecondaryLayout;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.outlinedTitle = outlinedTitle;
    this.outlinedSubtitle = outlinedSubtitle;
  }

  /**
   * Always false, because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
