package combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.livedata.ObservableValue
import callbacks.ListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The shared step of ClothesQueryHelper.mergeLiveData: once every required source has given a
 * value (its index is in [ready]), the callback runs in [scope] and sets the merged value on the
 * mediator. Before that, changes are ignored.
 */
class SourceUpdater(
    private val ready: MutableSet<Any?>,
    private val sources: List<LiveData<Any?>>,
    private val scope: CoroutineScope,
    private val callback: ListCallback?,
    private val kind: Int
) {
    fun update(mediator: MediatorLiveData<Any?>) {
        if (ready.size < sources.size) return
        val target = ObservableValue(mediator)
        scope.launch { callback?.invoke(target) }
    }
}
