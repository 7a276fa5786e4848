/*
 * Binds a single-text layout to SingleTextBinding; of the six mapped slots, only the text view in
 * slot 5 reaches the base. The flag starts with all bits set, invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FunctionEntryGuidanceMissionBinding
		extends app.databinding.SingleTextBinding {

	public static final android.util.SparseIntArray sparseIds;

	/**
	 * Initialized at declaration, so the flag is already nonzero when the constructor calls
	 * invalidateAll.
	 */
	public long mDirtyFlags = -1;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131363601, 1);
		sparseIds.put(2131363590, 2);
		sparseIds.put(2131363608, 3);
		sparseIds.put(2131363603, 4);
		sparseIds.put(2131363604, 5);
	}


	// constructor
	public FunctionEntryGuidanceMissionBinding(
			final DataBindingComponent bindingComponent,
			final View root) {
		// Six slots hold index 0 plus the five ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIds));
	}

	private FunctionEntryGuidanceMissionBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {
		super(	bindingComponent,
				root,
				(androidx.appcompat.widget.AppCompatTextView) bindings[5]
		);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(root);
		invalidateAll();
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
		// No observable fields are registered, so every change report is ignored.
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
