/*
 * Binds a frame layout's icon and coin entry views to the two ObservableBoolean fields of
 * CoinEntryBinding. A change reported for local field 0 or 1 sets a bit in mDirtyFlags under the
 * object lock. The runtime then runs executeBindings, which snapshots and clears the bits and
 * updates only the views whose bits were set. Bit 0x1 stands for pendingFlag, 0x2 for visibleFlag,
 * and 0x4 for a full invalidation that refreshes both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import mobi.elmerio.selvolix.coinanim.CoinEntryLayout;

public final class CoinEntryBinding2 extends CoinEntryBinding {
	
	public final FrameLayout rootFrame;
	public long mDirtyFlags;
	
	public CoinEntryBinding2(DataBindingComponent _bindingComponent, View _root) {
		// mapBindings fills three slots: slot 0 is the root frame, slot 1 the icon and slot 2 the
		// coin entry layout.
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, null));
	}
	
	private CoinEntryBinding2(DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		super(_bindingComponent, _root
				, (AppCompatImageView) bindings[1]
				, (CoinEntryLayout) bindings[2]
		);
		this.mDirtyFlags = -1L;
		// The binding tags are cleared once mapping is done; setRootTag then lets the runtime find
		// this binding from the root view.
		this.iconView.setTag(null);
		this.coinEntry.setTag(null);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}
	
	// marks everything dirty and requests a rebind
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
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
		// Local field 0 feeds the coin entry through bit 0x1, and local field 1 feeds the icon
		// through bit 0x2. Only fieldId 0, the whole-object change that ObservableBoolean reports,
		// is accepted.
		switch (_localFieldId) {
			case 0: {
				return onChangeViewModel(_fieldId);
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
	
	public final boolean onChangeViewModel(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	// executes the pending bindings
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and resetting under the lock means a change that arrives during the pass
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final ObservableBoolean viewModel = this.pendingFlag;
		final ObservableBoolean viewModelVisibleFlag = this.visibleFlag;
		boolean viewModelIsLoading = false;
		boolean viewModelVisibleFlagIsLoading = false;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelIsLoadingViewVISIBLEViewGONE =
				0;
		int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlagIsLoadingViewVISIBLEViewGONE =
				0;
		
		if ((dirtyFlags & 0x5L) != 0) {
			// A null flag reads as false, which leaves the view VISIBLE. Example: pendingFlag true
			// with bits 0x1 gives 0x1 & 0x5 != 0, so coinEntry becomes GONE, while iconView, gated
			// by 0x6, is left alone.
			viewModelIsLoading = viewModel != null? viewModel.get(): false;
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= viewModelIsLoading ? 0x10L: 0x8L;
			}
			androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelIsLoadingViewVISIBLEViewGONE =
					(viewModelIsLoading ? View.GONE: View.VISIBLE);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			viewModelVisibleFlagIsLoading =
					viewModelVisibleFlag != null? viewModelVisibleFlag.get(): false;
			if ((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= viewModelVisibleFlagIsLoading ? 0x40L: 0x20L;
			}
			androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlagIsLoadingViewVISIBLEViewGONE =
					(viewModelVisibleFlagIsLoading ? View.GONE: View.VISIBLE);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.iconView.setVisibility(
					androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlagIsLoadingViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.coinEntry.setVisibility(
					androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelIsLoadingViewVISIBLEViewGONE);
		}
	}
}
