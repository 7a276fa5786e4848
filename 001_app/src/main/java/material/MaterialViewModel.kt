package material

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event

/** A downloadable material: [loading] while it downloads, [downloadDone] once, [downloaded] after. */
class MaterialViewModel : ViewModel() {
    @JvmField
    var downloaded = false

    val downloadDone = MutableLiveData<Event<Unit>>()

    val loading = MutableLiveData<Boolean>()
}
