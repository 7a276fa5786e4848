/*
 * Binds five fixed views of a layout that may have several roots into an IconGridBinding. There
 * are no variables, so its cycle only sets and clears one dirty bit. The public constructor maps
 * all roots through sparseIds into a six-slot array and hands that array to the private
 * constructor, which picks the views, tags the roots and schedules the first bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FiveIconBinding
		extends app.databinding.IconGridBinding {

	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags = -1;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131362775, 1);
		sparseIds.put(2131363825, 2);
		sparseIds.put(2131362774, 3);
		sparseIds.put(2131362647, 4);
		sparseIds.put(2131362879, 5);
	}


	// constructor
	public FiveIconBinding(
			final DataBindingComponent bindingComponent,
			final View[] roots) {
		// The array needs six slots because sparseIds uses indexes up to 5, and slot 0 holds the
		// first root's ConstraintLayout.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, sparseIds));
	}

	private FiveIconBinding(
			final DataBindingComponent bindingComponent,
			final View[] roots,
			final Object[] bindings) {
		// Slot 4 becomes iconLeft, slot 3 iconCenter, slot 1 iconRight, slot 5 iconEnd and slot 2
		// labelView. roots[0] serves as the single root view.
		super(	bindingComponent,
				roots[0],
				(androidx.appcompat.widget.AppCompatImageView) bindings[4],
				(androidx.appcompat.widget.AppCompatImageView) bindings[3],
				(androidx.appcompat.widget.AppCompatImageView) bindings[1],
				(androidx.appcompat.widget.AppCompatImageView) bindings[5],
				(androidx.appcompat.widget.AppCompatTextView) bindings[2]
		);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Tags every root, not only the first, so the binding can be found from any of them.
		this.setRootTag(roots);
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
