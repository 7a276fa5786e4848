package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import viewmodel.TitleViewModel;

/**
 * Base for two labels; the 2 passed to super reserves two observed-field slots.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    /**
     * Read by the update pass of subclasses; it may be null.
     */
    public TitleViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoTextBinding(final Object bindingComponent, final View view,
                          final AppCompatTextView primaryText,
                          final AppCompatTextView secondaryText) {
        super(bindingComponent, 2, view);
        this.primaryLabel = primaryText;
        this.secondaryLabel = secondaryText;
    }
}
