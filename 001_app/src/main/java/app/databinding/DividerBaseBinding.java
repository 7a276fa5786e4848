/*
 * Abstract holder for a layout with an icon and two divider views. It observes no fields and
 * accepts no variables, and inflate builds the concrete binding through the library's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final View divider;

    public final View dividerA;

    public DividerBaseBinding(View view, View divider,View dividerA,AppCompatImageView icon,Object object) {
        super(object, view, 0);
        this.divider = divider;
        this.icon = icon;
        this.dividerA = dividerA;
    }

    public static final int defaultVariableId = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_dialog_exchange_confirm, the layout this binding is generated for. */
    public static DividerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library returns the binding registered for this layout, and that binding must be a
        // DividerBaseBinding subtype or the assignment fails with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_exchange_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
