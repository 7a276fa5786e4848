/*
 * Holds the views of one layout for data binding. These are a StretchBaseBinding toolbar, two
 * StretchTextBaseBinding2 items and six StretchTextBaseBinding items, each an included layout with
 * its own binding, plus two images, a title and two texts. The constructor only stores what a
 * subclass passes in. setVariable rejects every variable id.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding2 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final StretchTextBaseBinding2 coinsItem1;
   public final StretchTextBaseBinding2 coinsItem2;
   public final AppCompatImageView ivBack;
   public final AppCompatImageView imageTwo;
   public final AppCompatTextView titleView;
   public final StretchTextBaseBinding diamondItem0;
   public final StretchTextBaseBinding diamondItem1;
   public final StretchTextBaseBinding diamondItem2;
   public final StretchTextBaseBinding diamondItem3;
   public final StretchTextBaseBinding diamondItem4;
   public final StretchTextBaseBinding diamondItem5;
   public final AppCompatTextView textOne;
   public final AppCompatTextView textTwo;
   public final StretchBaseBinding toolbar;

   static {
      DEFAULT_VALUE = 0;
   }

   public MainBinding2(Object component, View root, StretchBaseBinding toolbar, StretchTextBaseBinding2 coinsItem1, StretchTextBaseBinding2 coinsItem2, AppCompatTextView titleView, StretchTextBaseBinding diamondItem0, StretchTextBaseBinding diamondItem1, StretchTextBaseBinding diamondItem2, StretchTextBaseBinding diamondItem3, StretchTextBaseBinding diamondItem4, StretchTextBaseBinding diamondItem5,
         AppCompatImageView ivBack, AppCompatImageView imageTwo, AppCompatTextView textOne, AppCompatTextView textTwo) {
      // The other bindings in this package pass 0, but this one reserves 9 local field slots in
      // the base class. Those slots hold observable-field listeners, indexed by localFieldId in
      // onFieldChange.
      super(component, root, 9);
      this.toolbar = toolbar;
      this.coinsItem1 = coinsItem1;
      this.coinsItem2 = coinsItem2;
      this.titleView = titleView;
      this.diamondItem0 = diamondItem0;
      this.diamondItem1 = diamondItem1;
      this.diamondItem2 = diamondItem2;
      this.diamondItem3 = diamondItem3;
      this.diamondItem4 = diamondItem4;
      this.diamondItem5 = diamondItem5;
      this.ivBack = ivBack;
      this.imageTwo = imageTwo;
      this.textOne = textOne;
      this.textTwo = textTwo;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
