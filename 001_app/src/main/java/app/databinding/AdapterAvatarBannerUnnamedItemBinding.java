/*
 * Binds one avatar banner list item with no data variables. create maps six slots from the
 * inflated root. It passes slots 4, 3, 1, 5 and 2 to CornerItemBinding as bkgView, rowView,
 * avatarView, holderView and triangleView, then clears the root tag, stores the binding on the
 * root and invalidates. The four overrides share mDirtyFlags under the object's lock:
 * invalidateAll sets 1, executeBindings resets it to 0, hasPendingBindings tests for non-zero, and
 * field changes are ignored.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AdapterAvatarBannerUnnamedItemBinding extends CornerItemBinding {
	
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;
	
	static {
		// Ids fill slots 1 to 5, and create reads each slot once.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362572, 1);
		sViewsWithIds.put(2131363478, 2);
		sViewsWithIds.put(2131362192, 3);
		sViewsWithIds.put(2131362066, 4);
		sViewsWithIds.put(2131363168, 5);
	}
	
	/**
	 * Set to -1 by create, then to 1 once invalidateAll runs.
	 */
	public long mDirtyFlags;
	
	public AdapterAvatarBannerUnnamedItemBinding(Object _bindingComponent, View _root, View bkgView,
			ConstraintLayout rowView, RoundCornerImageView avatarView, AppCompatImageView holderView,
			AppCompatImageView triangleView) {
		// Only forwards the views; create does the remaining setup.
		super(_bindingComponent, _root, bkgView, rowView, avatarView, holderView, triangleView);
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
			// Reading under the lock sees writes made by invalidateAll and executeBindings on
			// other threads.
			return mDirtyFlags != 0L;
		}
	}
	
	// change of an observed local field
	@Override
	public final boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
		// Nothing is observed, so no field change ever marks this binding dirty.
		return false;
	}
	
	// executes the pending bindings
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

    /**
     * Builds the binding for layout adapter_avatar_banner_unnamed_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AdapterAvatarBannerUnnamedItemBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AdapterAvatarBannerUnnamedItemBinding.sViewsWithIds);
          AdapterAvatarBannerUnnamedItemBinding _binding = new AdapterAvatarBannerUnnamedItemBinding(component, view, 
              (android.view.View) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              );
          // All bits are set first; invalidateAll below replaces this with 1.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Runs after the root tag is cleared and stores this binding on the root.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
