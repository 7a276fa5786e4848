/*
 * Checks, in order, that two image children and one text child exist among the layout's
 * descendants, then wraps its ConstraintLayout root as a ViewBinding. When a child is absent it
 * throws a NullPointerException naming that child's resource.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleChildBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public SingleChildBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public static SingleChildBinding bind(View view) {
      // Holds the id of the first required child that is checked and may be missing.
      int missingId = 2131362776;
      if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362776) != null) {
         missingId = 2131362903;
         if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362903) != null) {
            missingId = 2131363933;
            // Only the root is stored. The cast throws ClassCastException for any root that is not
            // a ConstraintLayout.
            if ((AppCompatTextView)ViewBindings.findChildViewById(view, 2131363933) != null) {
               return new SingleChildBinding((ConstraintLayout)view);
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if the id has no resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
