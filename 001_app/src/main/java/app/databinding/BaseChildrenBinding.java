/*
 * Collects the views of one row for data binding and stores them in public final fields. The
 * constructor receives the start, end and extra images, the divider, the label and the container,
 * already looked up by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChildrenBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   public final View divider;
   public final AppCompatImageView imageEnd;
   public final AppCompatImageView imageExtra;
   public final AppCompatImageView imageStart;
   public final AppCompatTextView label;

   public BaseChildrenBinding(Object component, View root, AppCompatImageView imageStart, AppCompatImageView imageEnd, View divider, AppCompatTextView label, ConstraintLayout container, AppCompatImageView imageExtra) {
      // Passing 0 local fields means the base class sets up no observable-field listeners for this
      // binding.
      super(component, root, 0);
      this.imageStart = imageStart;
      this.imageEnd = imageEnd;
      this.divider = divider;
      this.label = label;
      this.container = container;
      this.imageExtra = imageExtra;
   }

   /**
    * Returning false tells callers that no variable was taken, whatever the id.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
