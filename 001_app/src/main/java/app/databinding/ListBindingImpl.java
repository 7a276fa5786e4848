/*
 * Concrete binding for the fragment_avatar_banner layout with no variables. create maps the
 * inflated tree into three slots, hands the header view and the list up to ListBindingBase, and
 * schedules an empty first bind. Between invalidateAll and executeBindings, the dirty flag only
 * ever holds 0x1 or zero.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public final class ListBindingImpl
		extends app.databinding.ListBindingBase {

	/**
	 * View ids mapped to slots 1 and 2; slot 0 is the root ConstraintLayout.
	 */
	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131363377, 1);
		sparseIds.put(2131362292, 2);
	}

	// constructor
	public ListBindingImpl(
			final Object bindingComponent,
			final View root,
			final View dataBindingHeader,
			final androidx.recyclerview.widget.RecyclerView dataBindingList) {
		super(bindingComponent, root, dataBindingHeader, dataBindingList);
	}

	// methods
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

    /**
     * Builds the binding for layout fragment_avatar_banner over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ListBindingImpl create(DataBindingComponent component, View view) {
          // Three slots, because the highest index in sparseIds is 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ListBindingImpl.sparseIds);
          View view2 = (View) bindings[2];
          RecyclerView recycler1 = (RecyclerView) bindings[1];
          // Slot 2 becomes headerView and slot 1 becomes recyclerView.
          ListBindingImpl binding = new ListBindingImpl(component, view, view2, recycler1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Tags the root so that DataBindingUtil.getBinding can return this binding from the
          // view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
