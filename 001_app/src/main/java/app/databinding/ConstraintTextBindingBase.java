/*
 * Abstract holder for a constraint layout and a title text view; it tracks no observable local
 * fields and accepts no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBindingBase extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView titleText;

   public ConstraintTextBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleText) {
      // The 0 passed up means the base class keeps no listeners for observable fields.
      super(bindingComponent,  root, 0);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
