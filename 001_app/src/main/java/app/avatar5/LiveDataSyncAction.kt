package app.avatar5

import androidx.lifecycle.MediatorLiveData
import app.avatar.model.LiveDataCallback

class LiveDataSyncAction(
  private val liveData: MediatorLiveData<Any?>,
  private val supplier: LiveDataCallback,
  private val actionId: Int
) : (Any?) -> Unit {
  /**
   * Every actionId does the same thing, passing the supplier's current result to setValue and ignoring
   * the incoming value.
   */
  override fun invoke(value: Any?) {
    when (actionId) {
      0 -> {
        liveData.value = supplier.invoke()
      }
      1 -> {
        liveData.value = supplier.invoke()
      }
      else -> {
        liveData.value = supplier.invoke()
      }
    }
  }
}
