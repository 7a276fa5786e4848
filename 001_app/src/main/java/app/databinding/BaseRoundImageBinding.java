/*
 * Pairs a rounded-corner image with a text label for a concrete subclass. The constructor stores
 * both as final fields, the zero count tracks no observable fields, and setVariable rejects every
 * variable id because the layout defines none.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class BaseRoundImageBinding extends ViewDataBinding {
    public final RoundCornerImageView image;
    public final AppCompatTextView label;

    public BaseRoundImageBinding(Object obj, View view, RoundCornerImageView roundCornerImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.image = roundCornerImageView;
        this.label = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
