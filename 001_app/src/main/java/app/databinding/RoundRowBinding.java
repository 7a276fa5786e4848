/*
 * Stores a rounded image, two plain views and a text for a subclass of this data binding base. The
 * base watches no observable fields and takes no variables, since setVariable returns false for
 * every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class RoundRowBinding extends ViewDataBinding {
   public final RoundCornerImageView roundImage;
   public final AppCompatTextView textOne;
   public final View viewOne;
   public final View viewTwo;

   public RoundRowBinding(Object component, View root, RoundCornerImageView roundImage, View viewOne, View viewTwo, AppCompatTextView textOne) {
      super(component, root, 0);
      this.roundImage = roundImage;
      this.viewOne = viewOne;
      this.viewTwo = viewTwo;
      this.textOne = textOne;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
