/*
 * Holds the get-more-coins popup's views and four included-layout bindings as final fields, so a
 * concrete subclass only has to map them from the inflated hierarchy and pass them up. Its inflate
 * method builds the binding for the fragment_get_more_coins layout through the data binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CoinsPopBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final View backgroundView;
    public final FrameLayout container;
    public final AppCompatImageView iconImage;
    public CoinsPopBaseBinding(final Object o, final View view, final FrameLayout container, final View backgroundView, final AppCompatImageView iconImage, final BottomPanelBaseBinding videoPopItem, final StretchTextBindingBase diamondPopItemA, final StretchTextBindingBase diamondPopItemB, final GetCoinsBgPartBinding coinsBgPart, final View dividerView, final AppCompatTextView titleText) {
        // The 4 is the number of local observable fields the superclass allocates.
        // CoinsPopupBinding numbers its observed children 0 to 3 within that range.
        super(o, view, 4);
        this.container = container;
        this.backgroundView = backgroundView;
        this.iconImage = iconImage;
        this.videoPopItem = videoPopItem;
        this.diamondPopItemA = diamondPopItemA;
        this.diamondPopItemB = diamondPopItemB;
        this.coinsBgPart = coinsBgPart;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    public final BottomPanelBaseBinding videoPopItem;
    public final StretchTextBindingBase diamondPopItemA;
    public final StretchTextBindingBase diamondPopItemB;
    public final GetCoinsBgPartBinding coinsBgPart;
    public final View dividerView;
    public final AppCompatTextView titleText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every id is refused with false and nothing is stored.
        return false;
    }

    /** Inflates layout fragment_get_more_coins, the layout this binding is generated for. */
    public static CoinsPopBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the default component lets any binding adapters registered through
        // DataBindingUtil apply. The returned object is whichever subclass the library's mapper
        // creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_more_coins, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
