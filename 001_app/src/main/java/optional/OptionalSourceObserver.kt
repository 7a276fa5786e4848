package optional

import androidx.lifecycle.MediatorLiveData
import combine.SourceUpdater

/** An optional source of ClothesQueryHelper.mergeLiveData: it only triggers the shared update. */
class OptionalSourceObserver(
    private val updater: SourceUpdater,
    private val mediator: MediatorLiveData<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        updater.update(mediator)
        return Unit
    }
}
