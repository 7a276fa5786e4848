/*
 * Abstract data binding for a layout with a loading view and a RecyclerView, exposing both as
 * final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class AdapterListBinding extends ViewDataBinding {
    public final AdapterLoadingView loadingView;
    public final RecyclerView recyclerView;

    public AdapterListBinding(Object bindingComponent, View root, AdapterLoadingView progressLayout, RecyclerView list) {
        // The 0 is the count of observed local fields; none are tracked.
        super(bindingComponent, root, 0);
        this.loadingView = progressLayout;
        this.recyclerView = list;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
