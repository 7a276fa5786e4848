/*
 * Holds the views of a list screen as final fields set once in the constructor: a loading view, an
 * empty-state text, a RecyclerView and the binding of one included item layout. Subclasses find
 * the views by id and pass each one in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class AdapterLoadingBindingBase extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;
    public final AdapterLoadingView loadingView;
    public final ViewHolderBinding includedItem;

    public AdapterLoadingBindingBase(Object bindingComponent, View root, AdapterLoadingView avLoadingIcon, View divider, AppCompatImageView imageView, LinearLayout container, RecyclerView recyclerView, AppCompatTextView emptyText, ViewHolderBinding includedItem) {
        // The 0 tells ViewDataBinding that this binding has no observable local fields, so it
        // registers no field-change callbacks.
        super(bindingComponent, root, 0);
        this.loadingView = avLoadingIcon;
        this.divider = divider;
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.includedItem = includedItem;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is reported as not handled.
        return false;
    }
}
