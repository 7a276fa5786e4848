package sample;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the sample background screen: whether the festival list is shown, and the loaded
 * backgrounds as live data (created and loaded once by the activity).
 */
public final class BackgroundListAdapter extends ViewModel {
    public boolean isFestival;
    public MutableLiveData liveItems;
}
