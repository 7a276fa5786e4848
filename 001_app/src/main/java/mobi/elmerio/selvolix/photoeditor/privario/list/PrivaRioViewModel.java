/*
 * Keeps list state for the template screen: the lazily loaded items, the tag data, and the query
 * handshake flags that the observer and runnable read and write. getItems creates its LiveData and
 * starts the loader only on the first call. Later calls return the same instance.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui2.EventLiveData;
import app.background.select.DispatchingCallback;
import app.privario.PrivaRioLoader;
import photo.loader.PhotoEditorConfig;

public final class PrivaRioViewModel extends ViewModel {
    public MutableLiveData cachedItems;
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    public boolean loaded = false;
    public String pendingQuery = null;
    public final EventLiveData pendingUpdates = new EventLiveData();

    public final MutableLiveData getItems() {
        // The null check means the loader is started once per view model, whatever the number of
        // getItems calls.
        if (cachedItems == null) {
            cachedItems = new MutableLiveData();
            PrivaRioLoader privaRioLoader = new PrivaRioLoader(new DispatchingCallback(this, 12), 3);
            PhotoEditorConfig.whenReady(privaRioLoader);
        }
        return cachedItems;
    }
}
