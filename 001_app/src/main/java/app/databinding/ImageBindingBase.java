/*
 * Abstract holder for a single image view, with no observable local fields and no binding
 * variables; setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
   public static final int ID_NONE = 0;
   public final AppCompatImageView imageView;

   public ImageBindingBase(Object bindingComponent, View root, AppCompatImageView imageView) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
