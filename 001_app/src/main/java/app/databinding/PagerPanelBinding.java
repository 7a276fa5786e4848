/*
 * Maps a single-root layout into the five views of PagerLayoutBinding. It has no variables, so its
 * binding cycle only raises and clears bit 0x1. The public constructor fills a seven-slot array
 * from sparseIds. The private constructor picks the views, clears the root tag, tags the root and
 * schedules the first bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PagerPanelBinding
		extends app.databinding.PagerLayoutBinding  {

	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags = -1;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131364084, 1);
		sparseIds.put(2131362631, 2);
		sparseIds.put(2131362373, 3);
		sparseIds.put(2131362611, 4);
		sparseIds.put(2131363688, 5);
		sparseIds.put(2131363301, 6);
	}

	// constructor
	public PagerPanelBinding(
			final DataBindingComponent bindingComponent,
			final View root) {
		// Seven slots, because sparseIds reaches index 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sparseIds));
	}

	private PagerPanelBinding(
			final DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings) {
		// Slot 3 becomes leftPanel, slot 4 icon, slot 6 rightPanel, slot 5 titleView and slot 1
		// pager. Slot 2 is mapped but held by no field.
		super(	bindingComponent,
				root,
				(LinearLayout) bindings[3],
				(androidx.appcompat.widget.AppCompatImageView) bindings[4],
				(LinearLayout) bindings[6],
				(androidx.appcompat.widget.AppCompatTextView) bindings[5],
				(mobi.elmerio.selvolix.view.ATViewPager) bindings[1]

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
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
