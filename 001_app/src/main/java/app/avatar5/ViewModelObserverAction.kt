/*
 * Runs one of several updates on a shared MediatorLiveData each time a source it observes emits,
 * chosen by actionId. Ids 0 to 3 hand the list to viewModel.handleAction, where only 0 passes the
 * emitted value on as a GalleryEvent. Id 4 copies importedImage.
 */
package app.avatar5

import androidx.lifecycle.MediatorLiveData

class ViewModelObserverAction(
  private val viewModel: AvatarViewModel,
  private val liveData: MediatorLiveData<Any?>,
  private val actionId: Int
) : (Any?) -> Unit {
  companion object {
    const val ACTION_PENDING_SELECTION = 0
    const val ACTION_PURCHASE_COUNT = 1
    const val ACTION_IMPORTED_BODY = 2
    const val ACTION_IMPORTED_LEGACY = 3
    const val ACTION_IMPORTED_IMAGE = 4
  }

  /**
   * This constructor always uses ACTION_IMPORTED_IMAGE.
   */
  constructor(liveData: MediatorLiveData<Any?>, owner: AvatarViewModel) : this(owner, liveData, ACTION_IMPORTED_IMAGE)

  @Suppress("UNCHECKED_CAST")
  private val listData get() = liveData as MediatorLiveData<List<AvatarGalleryDataInfo>>

  override fun invoke(value: Any?) {
    when (actionId) {
      ACTION_PENDING_SELECTION -> {
        viewModel.handleAction(listData, value as GalleryEvent?)
      }
      ACTION_PURCHASE_COUNT -> {
        viewModel.handleAction(listData, null)
      }
      ACTION_IMPORTED_BODY -> {
        viewModel.handleAction(listData, null)
      }
      ACTION_IMPORTED_LEGACY -> {
        viewModel.handleAction(listData, null)
      }
      ACTION_IMPORTED_IMAGE -> {
        // The emitted value is ignored, and importedImage's current value is read.
        liveData.value = viewModel.importedImage.value
      }
      else -> {
        // Ids outside 0 to 4 set false only while no selection is pending.
        if (viewModel.pendingSelection.value == null) {
          liveData.value = false
        }
      }
    }
  }
}
