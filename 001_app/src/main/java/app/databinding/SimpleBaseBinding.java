/*
 * Abstract binding that exposes an icon and a title, observes no fields and refuses every
 * variable; inflate creates it through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleBaseBinding(Object bindingComponent, View root, AppCompatImageView icon, AppCompatTextView title) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout adapter_sticker_share, the layout this binding is generated for. */
    public static SimpleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies the layout params for the inflated root view, and
        // attachToRoot true also adds the tree to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_sticker_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
