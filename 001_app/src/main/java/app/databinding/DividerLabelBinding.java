/*
 * Binds a layout whose root ConstraintLayout holds a plain view and a text view, both handed to
 * AdapterPoseTitleItemBinding; no data is observed, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class DividerLabelBinding extends AdapterPoseTitleItemBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363327, 1);
		sViewsWithIds.put(2131363325, 2);
	}
	
	public long mDirtyFlags;
	
	public DividerLabelBinding(DataBindingComponent _bindingComponent, View _root) {
		// There are three slots: 0 is the root, and the two ids in sViewsWithIds fill slots 1 and
		// 2.
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
	}
	
	private DividerLabelBinding(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Slot 2 goes in as the plain View and slot 1 as the text view.
		super(_bindingComponent, _root
				, (View) bindings[2]
				, (AppCompatTextView) bindings[1]
		);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(_root);
		invalidateAll();
	}
	
	// marks everything dirty and requests a rebind
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	// whether bindings are pending
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}
	
	// change of an observed local field
	@Override
	public final boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
		return false;
	}
	
	// executes the pending bindings
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// With no bound views, this reset is the whole bind pass.
			mDirtyFlags = 0L;
		}
	}
}
