/*
 * Holds the views of one layout: two icons, a divider, six AppCompat texts, two plain TextViews
 * and a CustomProgressView. The constructor stores them for a subclass. inflate builds the binding
 * from that layout through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;

public abstract class ProgressBinding2 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   /**
    * Set from its own constructor argument. The rootView argument goes to the base class instead,
    * and it is what getRoot returns.
    */
   public final ConstraintLayout root;
   public final AppCompatImageView iconStart;
   public final AppCompatImageView iconEnd;
   public final View divider;
   public final AppCompatTextView firstText;
   public final AppCompatTextView secondText;
   public final TextView labelText;
   public final AppCompatTextView thirdText;
   public final CustomProgressView progressView;
   public final TextView valueText;
   public final AppCompatTextView fourthText;
   public final AppCompatTextView fifthText;
   public final AppCompatTextView sixthText;

   static {
      DEFAULT_VALUE = 0;
   }

   public ProgressBinding2(Object component, View rootView, ConstraintLayout root, AppCompatImageView iconStart, AppCompatImageView iconEnd, View divider, AppCompatTextView firstText, AppCompatTextView secondText, TextView labelText, AppCompatTextView thirdText, CustomProgressView progressView, TextView valueText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText) {
      // With 0 local fields, no observable fields are watched.
      super(component, rootView, 0);
      this.root = root;
      this.iconStart = iconStart;
      this.iconEnd = iconEnd;
      this.divider = divider;
      this.firstText = firstText;
      this.secondText = secondText;
      this.labelText = labelText;
      this.thirdText = thirdText;
      this.progressView = progressView;
      this.valueText = valueText;
      this.fourthText = fourthText;
      this.fifthText = fifthText;
      this.sixthText = sixthText;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returning false tells callers that no variable was set, whatever the id.
      return false;
   }

    /** Inflates layout fragment_subscribe_us, the layout this binding is generated for. */
    public static ProgressBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root. The concrete subclass
        // comes from the data binder mapper for this layout, and the result is cast to
        // ProgressBinding2.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
