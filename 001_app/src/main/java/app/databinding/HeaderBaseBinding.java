/*
 * Abstract binding base that gathers the header's two image views, a rounded cover image, two
 * ConstraintLayout sections, four text views and one included TripleDividerBinding as public final
 * fields. The constructor gives ViewDataBinding a local field count of 1, leaving room for one
 * observable field in a subclass. The static inflate builds the layout through inflateInternal
 * with the default component, and setVariable accepts no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final RoundCornerImageView coverImage;

  public final ConstraintLayout primaryLayout;

  public final ConstraintLayout secondaryLayout;

  public final AppCompatTextView captionText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  /**
   * A nested binding rather than a view, assigned once like the view fields.
   */
  public final TripleDividerBinding headerLayout;

  static {
    ZERO = 0;
  }

  public HeaderBaseBinding(Object _bindingComponent, View _root,
      TripleDividerBinding headerLayout, AppCompatImageView avatarImage,
      AppCompatImageView badgeImage, RoundCornerImageView coverImage,
      ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout,
      AppCompatTextView captionText, AppCompatTextView footerText, AppCompatTextView labelText,
      AppCompatTextView valueText) {
    // A count of 1 reserves one observable local field slot, so a subclass's onFieldChange can
    // receive local field id 0.
    super(_bindingComponent, _root, 1);
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.captionText = captionText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    /** Inflates layout fragment_pro_clothes_horizontal, the layout this binding is generated for. */
    public static HeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic over the binding type, so the result is returned as this type
        // without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pro_clothes_horizontal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
