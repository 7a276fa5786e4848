/*
 * Base for a binding with an icon, a title, a spacer, a CustomProgressView, a badge icon and the
 * CaptionBinding of an included layout. All of these are final and passed in by a subclass. The
 * static inflate builds the binding from its layout through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class ProgressBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final CaptionBinding adapterItem;
    public final AppCompatImageView icon;
    public final StretchTextView title;
    public final View spacer;
    public final CustomProgressView progressView;
    public final AppCompatImageView badgeIcon;
    public ProgressBinding(Object bindingComponent, View root, CaptionBinding adapterItem, AppCompatImageView icon, StretchTextView title, View spacer, CustomProgressView progressView, AppCompatImageView badgeIcon) {
        // One observable local field, which a subclass uses to watch the included binding for
        // changes.
        super(bindingComponent, root, 1);
        this.adapterItem = adapterItem;
        this.icon = icon;
        this.title = title;
        this.spacer = spacer;
        this.progressView = progressView;
        this.badgeIcon = badgeIcon;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every setVariable call returns false.
        return false;
    }

    /** Inflates layout adapter_diy_element_item, the layout this binding is generated for. */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding built for its root, cast to
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_diy_element_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
