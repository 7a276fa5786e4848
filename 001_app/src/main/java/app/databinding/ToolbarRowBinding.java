/*
 * Binds a layout with several top-level roots. The constructor maps seven tagged views across all
 * roots, passes four of them to SimpleRowBinding and tags each root, so the binding can be found
 * from any of them. No data is observed, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ToolbarRowBinding extends SimpleRowBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363105, 1);
		sViewsWithIds.put(2131362344, 2);
		sViewsWithIds.put(2131362568, 3);
		sViewsWithIds.put(2131362346, 4);
		sViewsWithIds.put(2131362347, 5);
		sViewsWithIds.put(2131362345, 6);
	}
	
	public long mDirtyFlags;
	
	public ToolbarRowBinding(DataBindingComponent _bindingComponent, View[] _roots) {
		this(_bindingComponent, _roots, mapBindings(_bindingComponent, _roots, 7, null, sViewsWithIds));
	}
	
	private ToolbarRowBinding(DataBindingComponent _bindingComponent, View[] _roots,
			Object[] bindings) {
		// The first root becomes the binding's root view, and slots 2, 6, 1 and 0 become
		// rootLayout, titleText, iconImage and footerLayout.
		super(_bindingComponent, _roots[0]
				, (ConstraintLayout) bindings[2]
				, (AppCompatTextView) bindings[6]
				, (AppCompatImageView) bindings[1]
				, (ConstraintLayout) bindings[0]
		);
		this.mDirtyFlags = -1L;
		// Slot 0 is not in sViewsWithIds, so it was found by its binding tag; that tag is cleared
		// here now that mapping is done.
		this.footerLayout.setTag(null);
		setRootTag(_roots);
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
			mDirtyFlags = 0L;
		}
	}
}
