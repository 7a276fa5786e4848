/*
 * Checks that an inflated layout holds three required children, two images and a text, and wraps
 * its ConstraintLayout root as a ViewBinding. bind and bindChecked run the same checks in the same
 * order. Each either returns a binding over the root or throws a NullPointerException naming the
 * first child that is missing.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildrenBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public ChildrenBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public static ChildrenBinding bind(View view) {
      // Holds the id of the first required child that is checked and may be missing.
      int missingId = 2131362776;
      // findChildViewById searches below the given view, not the view itself, so these ids must
      // sit on descendants.
      if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362776) != null) {
         missingId = 2131362903;
         if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362903) != null) {
            missingId = 2131363933;
            if ((AppCompatTextView)ViewBindings.findChildViewById(view, 2131363933) != null) {
               // Only the root is kept. The cast throws ClassCastException if the root is not a
               // ConstraintLayout.
               return new ChildrenBinding((ConstraintLayout)view);
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if the id has no resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ChildrenBinding bindChecked(View view) {
      int missingId = 2131362776;
      if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362776) != null) {
         missingId = 2131362903;
         if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362903) != null) {
            missingId = 2131363933;
            if ((AppCompatTextView)ViewBindings.findChildViewById(view, 2131363933) != null) {
               return new ChildrenBinding((ConstraintLayout)view);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
