/*
 * Abstract holder for a StretchTextView, a card view and an icon image, assigned once at
 * construction by a subclass such as CardItemBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class StretchCardBindingBase extends ViewDataBinding {
   public final StretchTextView textView;
   public final CardView cardView;
   public final AppCompatImageView iconView;

   public StretchCardBindingBase(Object bindingComponent, View root, StretchTextView textView, CardView cardView, AppCompatImageView iconView) {
      // The 0 registers no observable local fields with the base class, so observed objects never
      // mark this binding dirty.
      super(bindingComponent,  root, 0);
      this.textView = textView;
      this.cardView = cardView;
      this.iconView = iconView;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
