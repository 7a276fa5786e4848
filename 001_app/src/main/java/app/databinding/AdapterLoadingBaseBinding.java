/*
 * Abstract data binding base that holds a loading view and a RecyclerView as public final fields
 * for a generated subclass to fill in. It declares no bindable variables, so setVariable refuses
 * every id. Its static inflate helper goes through ViewDataBinding.inflateInternal with the
 * default binding component.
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

public abstract class AdapterLoadingBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final AdapterLoadingView adapterLoadingView;

  public final RecyclerView recyclerView;

  static {
    ZERO = 0;
  }

  public AdapterLoadingBaseBinding(Object _bindingComponent, View _root,
      AdapterLoadingView adapterLoadingView, RecyclerView recyclerView) {
    // The last argument is the count of observable local fields, and zero means this base
    // registers none.
    super(_bindingComponent, _root, 0);
    this.adapterLoadingView = adapterLoadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused and the caller learns that nothing was
    // set.
    return false;
  }

    /** Inflates layout fragment_pose_element_page, the layout this binding is generated for. */
    public static AdapterLoadingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pose_element_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
