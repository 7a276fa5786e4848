/*
 * Holds two constraint layouts and three text views of a row, plus a CoinPackType model field
 * whose setter is left to a subclass, with w forwarding to it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sticker.CoinPackType;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public final AppCompatTextView actionText;
    public final ConstraintLayout detailLayout;
    public final AppCompatTextView nameText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;

    public CoinPackType viewModel;

    /**
     * c becomes rootLayout and c2 detailLayout; ct, ct2 and ct3 become nameText, subtitleText and
     * actionText.
     */
    public ProfileBinding2(Object bindingComponent, View root, ConstraintLayout c, AppCompatTextView ct, ConstraintLayout c2, AppCompatTextView ct2, AppCompatTextView ct3) {
        super(bindingComponent, root, 0);
        this.rootLayout = c;
        this.nameText = ct;
        this.detailLayout = c2;
        this.subtitleText = ct2;
        this.actionText = ct3;
    }

    /**
     * Abstract, so storing viewModel and any rebind it triggers are up to the concrete binding.
     */
    public abstract void setViewModel(CoinPackType model);

    // The shrunk name callers use for setViewModel.
    public final void w(CoinPackType model) {
        setViewModel(model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so viewModel cannot be set through setVariable; setViewModel
        // or w must be used.
        return false;
    }
}
