/*
 * Base binding with a primary and a secondary text view and a public viewModel field. It reserves
 * two tracked local field slots and accepts no variables through setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ads3.SubsViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public SubsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(final Object bindingComponent, final View view,
                          final AppCompatTextView primaryText,
                          final AppCompatTextView secondaryText) {
        // Reserves two slots in the library's change-tracking table.
        super(bindingComponent, view, 2);
        this.primaryLabel = primaryText;
        this.secondaryLabel = secondaryText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
