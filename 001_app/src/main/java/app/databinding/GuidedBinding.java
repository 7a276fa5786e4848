/*
 * Abstract base for the fragment_guidance_default layout. It holds six included sub-layout
 * bindings and one Guideline. inflate creates it through the default binding component, and the
 * superclass is told of six local field slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below and not read by any shown method.
     */
    public static final int FLAG_NONE;
    public final AnimatedItemBinding actionView;
    public final ItemCardBinding header;
    public final RoundAvatarBinding bodyView;
    public final TwoImageBinding footerView;
    public final Guideline guideline;
    public final TextImageTextBinding titleView;
    public final ConstraintTextBindingBase iconView;

    static {
        FLAG_NONE = 0;
    }

    public GuidedBinding(Object _bindingComponent, View _root
        , TextImageTextBinding titleView, ItemCardBinding header, RoundAvatarBinding bodyView, Guideline guideline, TwoImageBinding footerView,
        AnimatedItemBinding actionView, ConstraintTextBindingBase iconView) {
        // The 6 is the number of local field slots the base class reserves for change tracking.
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.header = header;
        this.bodyView = bodyView;
        this.guideline = guideline;
        this.footerView = footerView;
        this.actionView = actionView;
        this.iconView = iconView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the generic setter never changes this binding.
        return false;
    }

    /** Inflates layout fragment_guidance_default, the layout this binding is generated for. */
    public static GuidedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through inflateInternal with the default component, so the concrete subclass is
        // chosen by the binder mapper for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guidance_default, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
