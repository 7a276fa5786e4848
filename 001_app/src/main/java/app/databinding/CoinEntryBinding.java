/*
 * Abstract binding for a coin entry area, holding an icon, a CoinEntryLayout and two
 * ObservableBoolean fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;

public abstract class CoinEntryBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final CoinEntryLayout coinEntry;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it;
     * setVariable never stores into it.
     */
    public ObservableBoolean pendingFlag;
    public final AppCompatImageView iconView;
    public ObservableBoolean visibleFlag;

    public CoinEntryBinding(Object obj, View view, AppCompatImageView appCompatImageView, CoinEntryLayout coinEntryLayout) {
        // Reserves two observable local field slots.
        super(obj, view, 2);
        this.iconView = appCompatImageView;
        this.coinEntry = coinEntryLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
