/*
 * Holds the views of one layout for data binding. These are five cards, two images, a rounded
 * avatar image, two constraint layouts, two view stubs and two included layouts bound with
 * ViewBinding. The constructor only stores what a subclass has already found. setVariable turns
 * down every id, so no variables can be set on it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class FragmentHomeAppStyleBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final CardView cardFive;
   public final CardView cardFour;
   public final CardView cardOne;
   public final CardView cardThree;
   public final CardView cardTwo;
   public final AppCompatImageView imageFive;
   public final AppCompatImageView imageOne;
   public final ChildrenBinding includeGrid;
   public final SingleChildBinding itemLip;
   public final RoundCornerImageView ivAvatar;
   /**
    * ViewStubProxy wraps a ViewStub that may not be inflated yet, so the inflated view is reached
    * through the proxy rather than as a field here.
    */
   public final ViewStubProxy layoutBubble;
   public final ConstraintLayout layoutGender;
   public final ConstraintLayout layoutStyle;
   public final ViewStubProxy stubOne;

   static {
      DEFAULT_VALUE = 0;
   }

   public FragmentHomeAppStyleBinding(Object component, View root, AppCompatImageView imageOne, CardView cardOne, CardView cardTwo, CardView cardThree, AppCompatImageView imageFive, RoundCornerImageView ivAvatar, CardView cardFour, ConstraintLayout layoutGender, ConstraintLayout layoutStyle, CardView cardFive, ViewStubProxy layoutBubble, ViewStubProxy stubOne, ChildrenBinding includeGrid, SingleChildBinding itemLip) {
      // Passing 0 local fields means the base class tracks no observable fields for this binding.
      super(component, root, 0);
      this.imageOne = imageOne;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.imageFive = imageFive;
      this.ivAvatar = ivAvatar;
      this.cardFour = cardFour;
      this.layoutGender = layoutGender;
      this.layoutStyle = layoutStyle;
      this.cardFive = cardFive;
      this.layoutBubble = layoutBubble;
      this.stubOne = stubOne;
      this.includeGrid = includeGrid;
      this.itemLip = itemLip;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
