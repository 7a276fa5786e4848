/*
 * Holds the views of the claim-coin button layout: a frame container, texts, stretch texts, icons,
 * a guideline and a custom progress view. A static inflate returns the bound instance for that
 * layout. There are no variables and no observable slots, so a subclass such as
 * ProgressItemBindingImpl only has to supply the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class FragmentClaimCoinButtonStyleBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE = 0;
   public final FrameLayout container;
   public final AppCompatTextView countText;
   public final AppCompatTextView titleText;
   public final Guideline guideline;
   public final ConstraintLayout rootLayout;
   public final StretchTextView subtitleText;
   public final StretchTextView labelText;
   public final AppCompatImageView actionIcon;
   public final AppCompatImageView endIcon;
   public final CustomProgressView progressView;
   public final AppCompatImageView startIcon;

   /**
    * Parameters do not follow field order: ct becomes titleText, ct2 countText, ai startIcon, ai2
    * endIcon, ai3 actionIcon, st labelText and st2 subtitleText, and subclasses must pass views in
    * this order.
    */
   public FragmentClaimCoinButtonStyleBinding(Object bindingComponent, View root, FrameLayout c, AppCompatTextView ct, AppCompatImageView ai, Guideline g, AppCompatImageView ai2, CustomProgressView cp, AppCompatImageView ai3, StretchTextView st, StretchTextView st2, ConstraintLayout c2, AppCompatTextView ct2) {
      // Zero observable slots, because no field is watched.
      super(bindingComponent, root, 0);
      this.container = c;
      this.titleText = ct;
      this.startIcon = ai;
      this.guideline = g;
      this.endIcon = ai2;
      this.progressView = cp;
      this.actionIcon = ai3;
      this.labelText = st;
      this.subtitleText = st2;
      this.rootLayout = c2;
      this.countText = ct2;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returning false reports that the variable id was not handled.
      return false;
   }

    /** Inflates layout fragment_claim_coin_button_style, the layout this binding is generated for. */
    public static FragmentClaimCoinButtonStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claim_coin_button_style, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
