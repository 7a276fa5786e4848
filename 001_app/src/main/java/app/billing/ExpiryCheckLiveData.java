package app.billing;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

/**
 * Asks the billing data source to refresh, at most once every four hours.
 */
public final class ExpiryCheckLiveData
	extends MutableLiveData {

	public final BillingDataSource store;

	public ExpiryCheckLiveData(
		BillingDataSource store
	) {
		super();
		this.store = store;
	}

	@Override
	protected final void onActive() {
		long currentTime = SystemClock.elapsedRealtime();
		// 14400000 ms is four hours; elapsedRealtime keeps the gap correct across wall-clock
		// changes.
		if ((currentTime - store.lastCheckTime > 14400000L)) {
			// Stamped before refresh so repeated activations inside the window do nothing.
			store.lastCheckTime = SystemClock
				.elapsedRealtime();
			store.refresh();
		}
	}
}
