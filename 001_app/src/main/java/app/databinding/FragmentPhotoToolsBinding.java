/*
 * Binding for the photo tools layout, built on a loading-banner base class. create maps ten view
 * ids into an eleven-slot array, casts each slot, and hands eight of the views to the base
 * constructor unchanged. The only state is mDirtyFlags, read and written under the instance lock.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0, and
 * hasPendingBindings is true in between. With no variables or observables, onFieldChange returns
 * false for every input.
 */
package app.databinding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.youth.banner.Banner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

/**
 * Static variant of the loading banner layout: no variables or observed fields, one full-rebind
 * bit.
 */
public final class FragmentPhotoToolsBinding
		extends app.databinding.LoadingBannerBinding {

	/**
	 * Maps each view id to its slot in the array from mapBindings. Slots run from 1 to 10, and
	 * slot 0 is the root.
	 */
	public static final android.util.SparseIntArray sparseIds;

	/**
	 * Holds -1 right after create and 1 after invalidateAll, until executeBindings sets it to 0.
	 * Every access is under synchronized(this).
	 */
	public long mDirtyFlags;

	static {
		// Filled once at class load, before create can read it.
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
	public FragmentPhotoToolsBinding(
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
		// Reads under the same lock as the writers, so a flag set on another thread is seen here.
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
			// Any nonzero value counts as pending. A single bit is enough because nothing finer is
			// tracked.
			mDirtyFlags = 0x1L;
		}
		// Runs after the lock is released, so scheduling does not hold the monitor.
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No local fields are observed, so there is never anything to mark dirty.
		return false;
	}


	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No expressions exist, so clearing the flag is the whole bind.
			mDirtyFlags = 0;
		}
	}

    /**
     * Builds the binding for layout fragment_photo_tools over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentPhotoToolsBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = FragmentPhotoToolsBinding.sparseIds;
          // The size 11 is one more than the highest slot, 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, FragmentPhotoToolsBinding.sparseIds);
          // Casts are listed out of slot order. The constructor call below fixes the order: for
          // example, slot 9 becomes the loading view and slot 1 the last argument.
          AdapterLoadingView loadingAt9 = (AdapterLoadingView) bindings[9];
          AppBarLayout appBarAt3 = (AppBarLayout) bindings[3];
          LinearLayout linearAt10 = (LinearLayout) bindings[10];
          CoordinatorLayout coordinatorAt2 = (CoordinatorLayout) bindings[2];
          Banner bannerAt4 = (Banner) bindings[4];
          View viewAt5 = (View) bindings[5];
          RecyclerView recyclerAt6 = (RecyclerView) bindings[6];
          RecyclerView recyclerAt8 = (RecyclerView) bindings[8];
          View viewAt1 = (View) bindings[1];
          AppCompatTextView textAt7 = (AppCompatTextView) bindings[7];
          // Slot 2, the coordinator, is cast but is not among the constructor arguments.
          FragmentPhotoToolsBinding binding = new FragmentPhotoToolsBinding(component, view, loadingAt9, appBarAt3, linearAt10, bannerAt4, viewAt5, recyclerAt6, recyclerAt8, viewAt1);
          // Set to all ones, then narrowed to 1 by invalidateAll, so the binding stays pending
          // until executeBindings.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root view so the view leads back to it.
          binding.setRootTag(view);
          // Requests the first rebind right after construction.
          binding.invalidateAll();
          return binding;
    }
}
