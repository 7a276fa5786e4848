/*
 * Base binding for the fragment_diy_element_page layout that pairs an AdapterLoadingView with a
 * RecyclerView. A static inflate builds it for that layout. It takes no variables and tracks no
 * local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class LoadingListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AdapterLoadingView loadingView;

    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoadingListBaseBinding(final Object bindingComponent, final View view,
                                  final AdapterLoadingView loadingView,
                                  final RecyclerView list) {
        // Zero local fields, so nothing in the layout is registered for change callbacks.
        super(bindingComponent, view, 0);
        this.loadingView = loadingView;
        this.list = list;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_diy_element_page, the layout this binding is generated for. */
    public static LoadingListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the library's default binding component; with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_diy_element_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
