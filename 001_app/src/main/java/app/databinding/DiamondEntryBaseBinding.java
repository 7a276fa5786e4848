package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the diamond entry layout; the two observable flags are assigned later by the generated
 * subclass.
 */
public abstract class DiamondEntryBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView icon;

    public final TextPairBinding diamondEntry;

    public ObservableBoolean isSelected;

    public ObservableBoolean isHidden;

    static {
        DEFAULT_VALUE = 0;
    }

    public DiamondEntryBaseBinding(Object bindingComponent, View root, AppCompatImageView icon, TextPairBinding diamondEntry) {
        // The 3 is the count of locally observed fields: isSelected, diamondEntry and isHidden.
        super(bindingComponent, root, 3);
        this.icon = icon;
        this.diamondEntry = diamondEntry;

    }

    /** Hides the free-trial (VIP) icon while the flag is true; observed as local field 2. */
    public void setIsHideVip(ObservableBoolean isHideVip) {
        updateRegistration(2, isHideVip);
        this.isHidden = isHideVip;
        invalidateAll();
    }

    /** Hides the coin and diamond counts while the flag is true; observed as local field 0. */
    public void setIsHideCoins(ObservableBoolean isHideCoins) {
        updateRegistration(0, isHideCoins);
        this.isSelected = isHideCoins;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_diamond_title_bar, the layout this binding is generated for. */
    public static DiamondEntryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_diamond_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
