package photolist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.avatar4.Event

/**
 * State the Privario (photo booth) list shares with its rows, scoped to the activity: the grid's
 * layout manager, a tick that restarts the rows' hover animation, whether rows may animate, and a
 * one-shot refresh request.
 */
class PhotoBoothListView : ViewModel() {
    var layoutManager: GridLayoutManager? = null
    val items = MutableLiveData<Any>()
    val selection = MutableLiveData<Boolean>()
    val refreshEvent = MutableLiveData<Event<*>>()
}
