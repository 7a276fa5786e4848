/*
 * Base binding holding an AdapterLoadingView and a RecyclerView, each set once by a subclass
 * constructor. It takes no variables and tracks no local fields. LoadingRecyclerLayoutBinding
 * fills it from mapped slots 2 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class LoadingListLayoutBinding extends ViewDataBinding {

    public final AdapterLoadingView loadingView;

    public final RecyclerView list;

    public LoadingListLayoutBinding(final Object bindingComponent, final View view,
                                    final AdapterLoadingView loadingView,
                                    final RecyclerView list) {
        super(bindingComponent, view, 0);
        this.loadingView = loadingView;
        this.list = list;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
