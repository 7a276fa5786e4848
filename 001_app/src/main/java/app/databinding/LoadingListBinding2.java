package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

/**
 * Static variant of the loading banner layout: no variables or observed fields, one full-rebind
 * bit.
 */
public final class LoadingListBinding2
		extends app.databinding.LoadingBannerBinding {

	public static final android.util.SparseIntArray sparseIds;

	public long mDirtyFlags;

	static {
		sparseIds = new android.util.SparseIntArray();
		sparseIds.put(2131363652, 1);
		sparseIds.put(2131363312, 2);
		sparseIds.put(2131362537, 3);
		sparseIds.put(2131363314, 4);
		sparseIds.put(2131363321, 5);
		sparseIds.put(2131363421, 6);
		sparseIds.put(2131363868, 7);
		sparseIds.put(2131363422, 8);
		sparseIds.put(2131361911, 9);
		sparseIds.put(2131363301, 10);
	}


	// constructor
	public LoadingListBinding2(
			final Object bindingComponent,
			final View root,
			final AdapterLoadingView dataBindingLoading,
			final com.google.android.material.appbar.AppBarLayout dataBindingAppBar,
			final LinearLayout dataBindingContainer,
			final com.youth.banner.Banner dataBindingBanner,
			final View dataBindingBottomDivider,
			final androidx.recyclerview.widget.RecyclerView dataBindingList,
			final androidx.recyclerview.widget.RecyclerView dataBindingGrid,
			final View dataBindingHeader) {
		// Arguments pass straight through, so the bottom divider becomes headerView and the header
		// becomes footerView in the base.
		super(bindingComponent, root, dataBindingLoading, dataBindingAppBar, dataBindingContainer, dataBindingBanner, dataBindingBottomDivider, dataBindingList, dataBindingGrid, dataBindingHeader);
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
