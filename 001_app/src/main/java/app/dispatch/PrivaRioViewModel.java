/*
 * Holds the current preview item as observable data, shared by an activity's fragments.
 */
package app.dispatch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PrivaRioViewModel extends ViewModel {
    public final MutableLiveData currentPrivaRioItem = new MutableLiveData();
}
