/*
 * Binds a card layout to CardGuideBinding. The public constructor maps eleven view slots by id,
 * and the private one casts nine of them into the base, clears the slot 0 tag, tags the root and
 * invalidates. The dirty flag starts at -1, becomes 1 in invalidateAll and returns to 0 in
 * executeBindings. executeBindings writes nothing to the views, because this layout binds no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public final class FragmentTaskGiftBinding extends CardGuideBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362470, 1);
		sViewsWithIds.put(2131362573, 2);
		sViewsWithIds.put(2131362175, 3);
		sViewsWithIds.put(2131362572, 4);
		sViewsWithIds.put(2131364179, 5);
		sViewsWithIds.put(2131364177, 6);
		sViewsWithIds.put(2131363648, 7);
		sViewsWithIds.put(2131363150, 8);
		sViewsWithIds.put(2131362117, 9);
		sViewsWithIds.put(2131361916, 10);
	}
	
	/**
	 * The methods below read and write this flag inside a lock on the binding's own monitor. This
	 * lets a rebind request and its execution on another thread agree on the value.
	 */
	public long mDirtyFlags;
	
	public FragmentTaskGiftBinding(DataBindingComponent _bindingComponent, View _root) {
		// Eleven slots hold index 0 and the ten ids mapped in the static block, so slot 10 is the
		// highest index cast below.
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, null, sViewsWithIds));
	}
	
	private FragmentTaskGiftBinding(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		super(_bindingComponent, _root
				, (FrameLayout) bindings[10]
				, (AppCompatTextView) bindings[9]
				, (AppCompatImageView) bindings[3]
				, (Guideline) bindings[1]
				, (AppCompatImageView) bindings[4]
				, (AppCompatImageView) bindings[2]
				, (AppCompatTextView) bindings[7]
				, (AppCompatImageView) bindings[6]
				, (CardView) bindings[5]
		);
		// Sets all bits until invalidateAll, two lines later, narrows the flag to 1. The flag is
		// therefore nonzero for the whole of construction.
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
			mDirtyFlags = 0L;
		}
	}
}
