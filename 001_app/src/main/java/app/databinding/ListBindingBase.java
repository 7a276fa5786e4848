/*
 * Abstract base for the fragment_avatar_banner layout, holding a header view and a RecyclerView
 * and registering no observable fields. Its inflate helper goes through the library, so the object
 * returned is the concrete binding that the data binder mapper builds for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase
		extends ViewDataBinding {

	public ListBindingBase(final Object _bindingComponent,
							  final View _root,
							  final View dataBindingHeader,
							  final androidx.recyclerview.widget.RecyclerView dataBindingList) {
		super(_bindingComponent, _root, 0);
		this.headerView = dataBindingHeader;
		this.recyclerView = dataBindingList;
	}

	public final View headerView;

	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	
	public static final int unsetId = 0;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

    /** Inflates layout fragment_avatar_banner, the layout this binding is generated for, with no parent. */
    public static ListBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avatar_banner, null, false, DataBindingUtil.getDefaultComponent());
    }
}
