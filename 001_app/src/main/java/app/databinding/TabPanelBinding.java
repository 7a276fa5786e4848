/*
 * Abstract binding for a panel that mixes plain views with four included layout bindings: two
 * ImageTextBindingBase buttons, a StretchTextBindingBase list and a GetCoinsBgPartBinding header.
 * inflate creates an instance through the library. Alternative getters hand out some fields under
 * the names a fragment reads them by, so each getter and its field name one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class TabPanelBinding extends androidx.databinding.ViewDataBinding {
        public final static int ID_NONE = 0;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * An included layout's binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final ImageTextBindingBase leftButtonBinding;
    @NonNull
    public final ImageTextBindingBase rightButtonBinding;
    @NonNull
    public final StretchTextBindingBase listBinding;
    @NonNull
    public final GetCoinsBgPartBinding headerBinding;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Parameter order matches field order, so a creator passes the nine values in the sequence
     * declared above.
     */
    public TabPanelBinding(Object bindingComponent, @NonNull View root
        , android.widget.FrameLayout frameContainer
        , android.view.View dividerView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , ImageTextBindingBase leftButtonBinding
        , ImageTextBindingBase rightButtonBinding
        , StretchTextBindingBase listBinding
        , GetCoinsBgPartBinding headerBinding
        , android.view.View footerView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        // Reserves four slots for observed local fields, where every other binding here reserves
        // none.
        super(bindingComponent, root, 4);
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.leftButtonBinding = leftButtonBinding;
        this.rightButtonBinding = rightButtonBinding;
        this.listBinding = listBinding;
        this.headerBinding = headerBinding;
        this.footerView = footerView;
        this.titleView = titleView;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // No layout variables, so every id is refused.
                return false;
        }

    // The names GetMoreDiamondsFragment reads these views by: icon_image, the two
    // adapter_diamond_pop_item includes, adapter_coins_diamond_pop_item and container.
    public androidx.appcompat.widget.AppCompatImageView getClose() { return iconView; }
    /**
     * The left button binding is item 0 and the right one is item 1.
     */
    public ImageTextBindingBase getDiamondItem0() { return leftButtonBinding; }
    public ImageTextBindingBase getDiamondItem1() { return rightButtonBinding; }
    public StretchTextBindingBase getDiamondPopItemB() { return listBinding; }
    /**
     * The ads container getter returns frameContainer.
     */
    public android.widget.FrameLayout getAdsContainer() { return frameContainer; }

    /** Inflates layout fragment_get_more_diamonds, the layout this binding is generated for. */
    public static TabPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unless attachToRoot is true, the parent only supplies layout params and the caller adds
        // the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_more_diamonds, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
