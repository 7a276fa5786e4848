/*
 * Holds eight plain views and a guideline from one layout, filled in by a subclass constructor.
 * inflate builds a binding from that layout through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final Guideline guideline;
   public final View viewEight;
   public final View viewFive;
   public final View viewFour;
   public final View viewOne;
   public final View viewSeven;
   public final View viewSix;
   public final View viewThree;
   public final View viewTwo;

   static {
      DEFAULT_VALUE = 0;
   }

   public GuidelineBinding(Object component, View root, View viewOne, View viewTwo, View viewThree, View viewFour, View viewFive, View viewSix, View viewSeven, View viewEight, Guideline guideline) {
      // With 0 local fields the base class registers no observable-field listeners.
      super(component, root, 0);
      this.viewOne = viewOne;
      this.viewTwo = viewTwo;
      this.viewThree = viewThree;
      this.viewFour = viewFour;
      this.viewFive = viewFive;
      this.viewSix = viewSix;
      this.viewSeven = viewSeven;
      this.viewEight = viewEight;
      this.guideline = guideline;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

    /** Inflates layout fragment_no_ads_dialog, the layout this binding is generated for. */
    public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
        // The concrete binding class comes from the data binder mapper for this layout id, and the
        // result is cast to GuidelineBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_ads_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
