/*
 * Holds a loaded flag and the two live lists, main items and footer, across configuration changes.
 */
package app.background.select;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SelectBackgroundViewModel extends ViewModel {
    public boolean loaded;
    public MutableLiveData liveItems;
    public MutableLiveData liveFooter;
}
