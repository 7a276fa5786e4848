package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemAddTextBinding
		extends app.databinding.IconTextBinding {

	/**
	 * The include slot at index 0 inflates layout "view_add_text_part" into binding slot 1; it is
	 * what actionButton wraps.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		includedLayouts.a(0, new String[]{"view_add_text_part"}, new int[]{1}, new int[]{2131559063});
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362517, 2);
		sparseIds.put(2131362017, 3);
		sparseIds.put(2131362299, 4);
	}


	// constructor
	public ItemAddTextBinding(
			final Object bindingComponent,
			final View root,
			final androidx.appcompat.widget.AppCompatImageView dataBindingIconImage,
			final androidx.appcompat.widget.AppCompatTextView dataBindingTitleText,
			final ViewAddTextPartBinding dataBindingActionButton) {
		super(bindingComponent, root, dataBindingIconImage, dataBindingTitleText, dataBindingActionButton);
	}

	// methods
	@Override
	public final boolean h() {
		// Dirty if this binding has pending bits or the included action button has pending work of
		// its own.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (actionButton.h()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// Bit 0x2 is the full-rebind bit; the included binding is invalidated as well so both
			// rebind together.
			mDirtyFlags = 0x2L;
		}
		actionButton.j();
		p();
	}

	@Override
	public final boolean n(final int localFieldId, final int fieldId, final Object object) {
		switch (localFieldId) {
			case 0: {
				return onChangeActionButton(fieldId, (ViewAddTextPartBinding) object);
			}
			default: {
				return false;
			}
		}
	}
	private boolean onChangeActionButton(final int fieldId, final ViewAddTextPartBinding ActionButton) {
		final boolean variableSet = true;
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return variableSet;
		}
		return false;
	}

	@Override
	public final void d() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		actionButton.e();
	}
}
