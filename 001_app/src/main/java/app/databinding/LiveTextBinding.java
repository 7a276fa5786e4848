/*
 * Shows two LiveData strings of a SubsViewModel in the primaryLabel and secondaryLabel text views.
 * Each LiveData is registered as a local field, so a change calls onFieldChange, which raises that
 * field's dirty bit. executeBindings then snapshots and clears the flags, rereads only the dirty
 * sources, updates the LiveData registrations and sets the matching text. Bit 0x8 is included in
 * both masks, so invalidateAll refreshes both labels.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LiveTextBinding
		extends app.databinding.TwoTextBinding  {

	// dirty bits: 0x1 subtitle text, 0x2 footer text
	public long mDirtyFlags = -1;

	/**
	 * Maps id-bearing views to slots 3 to 8. Slots 1 and 2, the two labels, are not listed here,
	 * so mapBindings fills them from view tags.
	 */
	public static final android.util.SparseIntArray sparseIds;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362519, 3);
		sparseIds.put(2131362518, 4);
		sparseIds.put(2131362516, 5);
		sparseIds.put(2131363968, 6);
		sparseIds.put(2131363963, 7);
		sparseIds.put(2131363049, 8);
	}

	// constructor
	public LiveTextBinding(
			final DataBindingComponent bindingComponent,
			final View root) {
		// Nine slots, because the highest slot index used is 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sparseIds));
	}

	private LiveTextBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {
		super(	bindingComponent,
				root,
				(androidx.appcompat.widget.AppCompatTextView) bindings[1],
				(androidx.appcompat.widget.AppCompatTextView) bindings[2]
		);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Clears the tags on both labels once they are mapped, as is done for the root.
		this.primaryLabel.setTag(null);
		this.secondaryLabel.setTag(null);
		setRootTag(root);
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
			// 0x8 is not one of the per-field bits, but it falls within both 0xd and 0xe. The next
			// executeBindings therefore rereads and sets both texts.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Local field 0 is the subtitle LiveData registered in executeBindings; the cast
				// value is not needed to set the bit.
				final androidx.lifecycle.MutableLiveData<String> subtitleText = (androidx.lifecycle.MutableLiveData<String>) object;
				return onChangeSubtitleText(fieldId);
			}
			case 1: {
				// Local field 1 is the footer LiveData registered in executeBindings.
				return onChangeFooterText(fieldId, (androidx.lifecycle.MutableLiveData<String>) object);
			}
		}
		return false;
	}
	public final boolean onChangeSubtitleText(final int fieldId) {
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			// A LiveData reports its changes as field id 0. Bit 0x1 then runs only the subtitle
			// path, since 0x1 & 0xd is nonzero and 0x1 & 0xe is zero.
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeFooterText(final int fieldId, final androidx.lifecycle.MutableLiveData<String> ViewModelFooterText) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					// Bit 0x2 selects only the footer path: 0x2 & 0xe is nonzero, while 0x2 & 0xd
					// is zero.
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes and clears the flags in one locked step. A change that arrives during binding
			// then sets bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final app.ads3.SubsViewModel viewModel = this.viewModel;
		java.lang.String viewModelFooterTextGet = null;
		java.lang.String viewModelSubtitleTextGet = null;
		androidx.lifecycle.MutableLiveData<String> viewModelFooterText = null;
		androidx.lifecycle.MutableLiveData<String> viewModelSubtitleText = null;

		// 0xf covers all four bits; if none is set, no source is read.
		if ((dirtyFlags & 0xfL) != 0) {



			if ((dirtyFlags & 0xdL) != 0) {
					if (viewModel != null) {
						// read viewModel.subtitleText
						viewModelSubtitleText = viewModel.subtitleText;
					}
				// Called even when the LiveData is null, so the earlier observer on field 0 is
				// dropped when the view model or its LiveData is gone.
				updateLiveDataRegistration(0, viewModelSubtitleText);


				// A null view model or LiveData leaves viewModelSubtitleTextGet null, and that
				// null is what reaches primaryLabel below.
				if (viewModelSubtitleText != null) {
					// read viewModel.subtitleText.getValue()
					viewModelSubtitleTextGet = viewModelSubtitleText.getValue();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

					if (viewModel != null) {
						// read viewModel.footerText
						viewModelFooterText = viewModel.footerText;
					}
				// Keeps the footer LiveData observed on field 1, or drops the old observer when
				// the LiveData is null.
				updateLiveDataRegistration(1, viewModelFooterText);


				if (viewModelFooterText != null) {
					// read viewModel.footerText.getValue()
					viewModelFooterTextGet = viewModelFooterText.getValue();
				}
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// Example: with flags of 0x2 only, 0x2 & 0xd is zero, so this call is skipped and
			// primaryLabel keeps its current text.
			TextViewBindingAdapter.setText(this.primaryLabel, viewModelSubtitleTextGet);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			// Example: with flags of 0x1 only, 0x1 & 0xe is zero, so secondaryLabel is left
			// untouched.
			TextViewBindingAdapter.setText(this.secondaryLabel, viewModelFooterTextGet);
		}
	}
}
