/*
 * Binding for a layout that observes no data: the constructor maps five tagged views, passes the
 * text view to TextOnlyBinding and tags the root, and each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CoinStatusBinding extends TextOnlyBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		// Keys are layout view ids and values are slots in the array mapBindings fills; slot 0,
		// the root, is not listed.
		sViewsWithIds.put(2131362510, 1);
		sViewsWithIds.put(2131362675, 2);
		sViewsWithIds.put(2131363725, 3);
		sViewsWithIds.put(2131362676, 4);
	}
	
	public long mDirtyFlags;
	
	public CoinStatusBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
	}
	
	private CoinStatusBinding(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		super(_bindingComponent, _root
				, (AppCompatTextView) bindings[3]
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
			this.mDirtyFlags = 1L;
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
		// Nothing is observed, so every change report is declined.
		return false;
	}
	
	// executes the pending bindings
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is no view to update, and clearing the flag is what lets hasPendingBindings
			// return false after the scheduled pass.
			mDirtyFlags = 0L;
		}
	}
}
