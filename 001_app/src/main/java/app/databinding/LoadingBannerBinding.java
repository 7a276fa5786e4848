/*
 * Abstract base holding eight views as final public fields for subclasses to map: a loading view,
 * an app bar, a container, a banner, a header, a list, a grid and a footer. It registers no
 * observable fields, and setVariable rejects every id, so this binding carries views but no bound
 * data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public abstract class LoadingBannerBinding
		extends ViewDataBinding {

	public LoadingBannerBinding(final Object _bindingComponent,
								   final View _root,
								   final AdapterLoadingView dataBindingLoading,
								   final com.google.android.material.appbar.AppBarLayout dataBindingAppBar,
								   final LinearLayout dataBindingContainer,
								   final com.youth.banner.Banner dataBindingBanner,
								   final View dataBindingHeader,
								   final androidx.recyclerview.widget.RecyclerView dataBindingList,
								   final androidx.recyclerview.widget.RecyclerView dataBindingGrid,
								   final View dataBindingFooter) {
		// Zero local fields, so nothing here is observed for changes.
		super(_bindingComponent, _root, 0);
		this.loadingView = dataBindingLoading;
		this.appBar = dataBindingAppBar;
		this.container = dataBindingContainer;
		this.banner = dataBindingBanner;
		this.headerView = dataBindingHeader;
		this.listView = dataBindingList;
		this.gridView = dataBindingGrid;
		this.footerView = dataBindingFooter;
	}

	public final AdapterLoadingView loadingView;

	public final com.google.android.material.appbar.AppBarLayout appBar;

	public final LinearLayout container;

	public final com.youth.banner.Banner banner;

	public final View headerView;

	public final androidx.recyclerview.widget.RecyclerView listView;

	public final androidx.recyclerview.widget.RecyclerView gridView;

	public final View footerView;
	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returning false tells the library that no variable with that id belongs here, so setting
		// a variable through this binding has no effect.
		return false;
	}
}
