package app.billing;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.action2.ClickListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mediator live data that flags every value it is given as pending.
 *
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent
	extends MediatorLiveData {

	/**
	 * Set on every new value; the wrapped observer is expected to consume it so a value is
	 * delivered once.
	 */
	public final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public final void observe(
		LifecycleOwner owner,
		Observer observer
	) {
		// A second observer is allowed but only warned about.
		if (hasObservers())
			Log.w(
				"SingleMediatorLiveEvent",
				"Multiple observers registered but only one will be notified of changes."
			);

		// Wraps the observer so delivery goes through the pending-flag check.
		super.observe(owner, new ClickListener(16, this, observer));
	}

	@Override
	public final void setValue(Object value) {
		// Flag must be set before dispatch, or the wrapped observer would see the value as already
		// consumed.
		pending.set(true);
		super.setValue(value);
	}
}
