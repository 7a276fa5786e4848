package app.dispatch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;

public final class PrivaRioViewModel extends ViewModel {
    /**
     * Shared by the activity's fragments as one channel for their updates.
     */
    public final MutableLiveData currentPrivaRioItem = new MutableLiveData();

    /**
     * The item of the pager page at position: the activity posts the shown page's item on every
     * page change, so for the current position it is the current item.
     */
    public final PrivaRioItem getPrivaRioItem(int position) {
        return (PrivaRioItem) currentPrivaRioItem.getValue();
    }
}
