/*
 * Abstract binding for a dialog layout with title, subtitle, label and description texts, a
 * stretching title view, two divider views and a list. The static inflate builds the view tree for
 * that layout and returns the concrete binding generated for it. No layout variables are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final StretchTextView stretchTitle;
    public final View dividerView;
    public final RecyclerView listView;
    public final AppCompatTextView descriptionText;
    public final ConstraintLayout rootLayout;
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatTextView labelText;
    public final View dividerTwo;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The constructor takes views in layout order, which differs from the field declaration order,
     * so callers must pass them by position as listed here.
     */
    public ListScreenBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
                    AppCompatTextView title, AppCompatTextView sub, View dividerView,
                    AppCompatTextView labelText, View dividerTwo, AppCompatTextView descriptionText,
                    StretchTextView stretchTitle, RecyclerView listView) {
        // Zero observable slots, so nothing can be registered through updateRegistration.
        super(bindingComponent, root, 0);
        this.rootLayout = constraintLayout;
        this.titleText = title;
        this.subtitleText = sub;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.dividerTwo = dividerTwo;
        this.descriptionText = descriptionText;
        this.stretchTitle = stretchTitle;
        this.listView = listView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout dialog_recommend_shopping_cart, the layout this binding is generated for. */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recommend_shopping_cart, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
