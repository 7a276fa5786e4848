/*
 * Keeps a single image view of a layout for direct access; it has no variables or observed fields,
 * and setVariable accepts no id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {

   public final AppCompatImageView imageView;

   public SingleImageBinding2(Object bindingComponent, View root, AppCompatImageView ai) {
      super(bindingComponent, root, 0);
      this.imageView = ai;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
