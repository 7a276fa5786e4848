/*
 * ViewModel with four EventLiveData fields, named loading, error, content and events, that are
 * created with the model and never replaced.
 */
package ui.dialog;

import androidx.lifecycle.ViewModel;

import app.ui2.EventLiveData;

public final class SharedStateViewModel extends ViewModel {
   public final EventLiveData loading = new EventLiveData();
   public final EventLiveData error = new EventLiveData();
   public final EventLiveData content = new EventLiveData();
   public final EventLiveData events = new EventLiveData();
}
