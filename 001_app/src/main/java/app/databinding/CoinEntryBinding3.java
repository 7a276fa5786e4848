/*
 * Holds the views of a coin entry row and two inputs that CoinEntryBindingImpl2 reads when it
 * binds: a ClothesColorModel and a separate ObservableBoolean. setVariable rejects every id, so
 * these inputs are set through the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.coin.ClothesColorModel;

public abstract class CoinEntryBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final View backgroundView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;

    public ClothesColorModel includedState;

    public ObservableBoolean isVisibleState;

    public final TextOnlyBinding includedCoinEntry;

    public CoinEntryBinding3(Object bindingComponent, View root, View cv, AppCompatImageView ai, TextOnlyBinding f, AppCompatTextView ct) {
        // Reserves six local observable slots; CoinEntryBindingImpl2 routes slots 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.backgroundView = cv;
        this.iconView = ai;
        this.includedCoinEntry = f;
        this.titleView = ct;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
