/*
 * Abstract holder for eight views of one layout (six constraint layouts, an icon image and a
 * StretchTextView name), which a generated subclass passes in once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class FourLayoutBindingBase extends ViewDataBinding {
   public final ConstraintLayout leftLayout;
   public final ConstraintLayout rightLayout;
   public final AppCompatImageView iconImage;
   public final StretchTextView nameText;
   public final ConstraintLayout topLayout;
   public final ConstraintLayout midLayout;
   public final ConstraintLayout bottomLayout;
   public final ConstraintLayout footerLayout;

   public FourLayoutBindingBase(Object bindingComponent, View root, ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatImageView iconImage, StretchTextView nameText, ConstraintLayout topLayout, ConstraintLayout midLayout, ConstraintLayout bottomLayout, ConstraintLayout footerLayout) {
      // No observable local fields are tracked, and setVariable below returns false for every id.
      // This binding therefore has no variables to set, and its views are reached only through
      // these final fields.
      super(bindingComponent,  root, 0);
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.iconImage = iconImage;
      this.nameText = nameText;
      this.topLayout = topLayout;
      this.midLayout = midLayout;
      this.bottomLayout = bottomLayout;
      this.footerLayout = footerLayout;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
