package sources

import androidx.lifecycle.MediatorLiveData
import combine.SourceUpdater

/** A required source of ClothesQueryHelper.mergeLiveData: marks its index as ready, then updates. */
class IndexedSourceObserver(
    private val ready: MutableSet<Any?>,
    private val index: Int,
    private val updater: SourceUpdater,
    private val mediator: MediatorLiveData<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        ready.add(index)
        updater.update(mediator)
        return Unit
    }
}
