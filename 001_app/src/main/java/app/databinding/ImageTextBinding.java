/*
 * Maps a single-root layout into a TextIconBinding that holds two text views and one image. It has
 * no variables, so binding only clears one dirty bit. The public constructor fills a seven-slot
 * array from sparseIds. The private constructor picks the views, clears the root tag, tags the
 * root and schedules the first bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding
		extends app.databinding.TextIconBinding {

	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags = -1;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362567, 1);
		sparseIds.put(2131362162, 2);
		sparseIds.put(2131362653, 3);
		sparseIds.put(2131362164, 4);
		sparseIds.put(2131362163, 5);
		sparseIds.put(2131363711, 6);
	}

	public ImageTextBinding(
			final DataBindingComponent bindingComponent,
			final View root) {
		// The array needs seven slots because sparseIds reaches index 6; slot 0 is the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sparseIds));
	}

	private ImageTextBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {
		// Slot 4 goes to titleView, slot 3 to iconView and slot 6 to subtitleView. Slots 1, 2 and
		// 5 are mapped but held by no field.
		super(	bindingComponent,
				root,
				(androidx.appcompat.widget.AppCompatTextView) bindings[4],
				(androidx.appcompat.widget.AppCompatImageView) bindings[3],
				(androidx.appcompat.widget.AppCompatTextView) bindings[6]
		);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Leaves the flags at 0x1, so hasPendingBindings returns true until the first bind runs.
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
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
