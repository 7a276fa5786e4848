package app.databinding;

import android.view.View;

/**
 * Static layout: there are no variables or observed fields, so the only dirty bit is the initial
 * full-rebind bit.
 */
public final class DualPanelBinding
		extends app.databinding.PairTextBinding {

	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131363511, 1);
		sparseIds.put(2131364010, 2);
		sparseIds.put(2131364012, 3);
		sparseIds.put(2131364016, 4);
		sparseIds.put(2131363102, 5);
		sparseIds.put(2131364013, 6);
		sparseIds.put(2131364015, 7);
		sparseIds.put(2131364140, 8);
		sparseIds.put(2131363378, 9);
	}


	// constructor
	public DualPanelBinding(
			final Object bindingComponent,
			final View root,
			final androidx.constraintlayout.widget.ConstraintLayout dataBindingLeftPanel,
			final androidx.appcompat.widget.AppCompatTextView dataBindingBottomOneView,
			final androidx.constraintlayout.widget.ConstraintLayout dataBindingRightPanel,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleOneView,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleTwoView) {
		super(bindingComponent, root, dataBindingLeftPanel, dataBindingBottomOneView, dataBindingRightPanel, dataBindingTitleOneView, dataBindingTitleTwoView);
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
}
