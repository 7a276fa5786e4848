/*
 * Base binding with an icon, a title text view and a public viewModel field that a subclass reads
 * when binding. It reserves one tracked local field and rejects every variable through
 * setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ads3.SubsViewModel;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public SubsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemTitleBinding(final Object bindingComponent, final View view,
                            final AppCompatImageView icon, final AppCompatTextView title) {
        // One local field slot; TitleTextBinding uses slot 0 for the button text LiveData.
        super(bindingComponent, view, 1);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
