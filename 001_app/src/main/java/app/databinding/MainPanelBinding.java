/*
 * Exposes the views of a panel layout as public final fields: top and bottom areas, icons, titles
 * and a progress line. It also inflates that layout through the data-binding runtime. A concrete
 * subclass maps the views from the inflated tree and passes them in. inflate calls
 * ViewDataBinding.inflateInternal with the default component, which lets the generated mapper
 * build the concrete binding for that layout. No variables are declared and no fields are
 * observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class MainPanelBinding extends ViewDataBinding {
    public static final int defaultVisibility = 0;
    public final FrameLayout bottomLayout;
    public final AppCompatImageView overlayIcon;
    public final AppCompatTextView textSubtitle1;
    public final StretchTextView textSubtitle2;
    public final StretchTextView textTitle;
    public final AppCompatImageView topIcon;
    public final ConstraintLayout topLayout;
    public final AppCompatImageView topRightIcon;
    public final Guideline vertLine;
    public final CustomProgressView viewProgressLine;

    /**
     * The parameter order differs from the field order, e.g. textSubtitle1 comes second and
     * topLayout last; subclasses must pass views in this order.
     */
    public MainPanelBinding(Object dataBinder,
                               View root,
                               FrameLayout bottomLayout,
                               AppCompatTextView textSubtitle1,
                               AppCompatImageView overlayIcon,
                               Guideline vertLine,
                               AppCompatImageView topRightIcon,
                               CustomProgressView viewProgressLine,
                               AppCompatImageView topIcon,
                               StretchTextView textSubtitle2,
                               StretchTextView textTitle,
                               ConstraintLayout topLayout) {
        // Zero observable local fields, so onFieldChange in subclasses never has anything to react
        // to.
        super(dataBinder, root, 0);
        this.bottomLayout = bottomLayout;
        this.textSubtitle1 = textSubtitle1;
        this.overlayIcon = overlayIcon;
        this.vertLine = vertLine;
        this.topRightIcon = topRightIcon;
        this.viewProgressLine = viewProgressLine;
        this.topIcon = topIcon;
        this.textSubtitle2 = textSubtitle2;
        this.textTitle = textTitle;
        this.topLayout = topLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown.
        return false;
    }

    /** Inflates layout fragment_coin_loop_reward_button_style, the layout this binding is generated for. */
    public static MainPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coin_loop_reward_button_style, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
