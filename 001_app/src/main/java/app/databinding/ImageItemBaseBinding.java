/*
 * Abstract holder for an item with check and lock icons and a label, with room for four observed
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.purchase2.CoinViewModel;

public abstract class ImageItemBaseBinding extends ViewDataBinding {


    public final AppCompatImageView check;

    public final AppCompatImageView lock;

    public final AppCompatTextView label;

    public ImageItemBaseBinding(Object object, View view,AppCompatImageView check,AppCompatImageView lock,AppCompatTextView label) {
        super(object, view, 4);
        this.check = check;
        this.lock = lock;
        this.label = label;
    }

    public static final int defaultVariableId = 0;

    /**
     * setVariable rejects every id, so this field is set only by assigning it directly.
     */
    public CoinViewModel viewModel;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
