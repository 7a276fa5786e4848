/*
 * Binds a ConstraintLayout that includes two child layouts, each with its own binding. The
 * constructor maps eight slots, hands the child bindings to ActivityDressUpGameEntranceBinding and
 * registers them as contained bindings. From then on invalidateAll, hasPendingBindings and
 * executeBindings each forward to both children, so the parent drives their rebinds. The parent
 * binds no views of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class GamePreloadBinding extends ActivityDressUpGameEntranceBinding {
	
	public static final IncludedLayouts sIncludes;
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = new IncludedLayouts(8);
		// Under the root (slot 0), layout_game_preload fills slot 1 and layout_game_map_preload
		// fills slot 2; the int array gives each one's layout resource id.
		sIncludes.setIncludes(0, new String[] {"layout_game_preload", "layout_game_map_preload"}
				, new int[] {1, 2}, new int[] {2131558886, 2131558885});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362653, 3);
		sViewsWithIds.put(2131362533, 4);
		sViewsWithIds.put(2131362630, 5);
		sViewsWithIds.put(2131362704, 6);
		sViewsWithIds.put(2131363872, 7);
	}
	
	public long mDirtyFlags;
	
	public GamePreloadBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
	}
	
	private GamePreloadBinding(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Slot 2 is passed as the IconTitleBaseBinding and slot 1 as the ImageTextViewBaseBinding,
		// so layout_game_preload's binding arrives as the latter.
		super(_bindingComponent, _root
				, (AppCompatImageView) bindings[3]
				, (AppCompatTextView) bindings[7]
				, (IconTitleBaseBinding) bindings[2]
				, (ImageTextViewBaseBinding) bindings[1]
		);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		// makes this binding the container of the included ones
		if (this.emojiView != null) {
			// A contained binding sends its rebind requests through its parent instead of
			// scheduling a pass of its own.
			setContainedBinding(this.emojiView);
		}
		if (this.statusView != null) {
			setContainedBinding(this.statusView);
		}
		setRootTag(_root);
		invalidateAll();
	}
	
	// marks everything dirty and requests a rebind
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x4L;
		}
		this.statusView.invalidateAll();
		this.emojiView.invalidateAll();
		requestRebind();
	}
	
	// whether bindings are pending here or in the included layouts
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// A child's pending work counts here because the parent's pass is what executes it.
		if (this.statusView.hasPendingBindings()) {
			return true;
		}
		if (this.emojiView.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	// change of an observed local field
	@Override
	public final boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
		switch (_localFieldId) {
			case 0: {
				// Local field 0 sets bit 0x1 and local field 1 sets bit 0x2 when the whole object
				// changes (fieldId 0). These bits keep hasPendingBindings true until the next
				// pass.
				return onChangeStatusView(_fieldId);
			}
			case 1: {
				if (_fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x2L;
					}
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	public final boolean onChangeStatusView(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	// executes the pending bindings of the included layouts
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
		executeBindingsOn(this.statusView);
		executeBindingsOn(this.emojiView);
	}
}
