/*
 * Turns an integer kind into a LiveData source or an action for one FaceStickerViewModel, as a
 * function object invoked later. Kinds 2, 1, 5 and 6 merge several of the view model's LiveData
 * with FaceStickerViewModel.mergeSources, using StickerResultBuilder modes 1, 0, 2 and 3. Kind 0
 * starts the clothes index load on Dispatchers.IO. Kind 3 returns a LiveData seeded with
 * DefaultSets.initialValue(). Kind 4 loads sticker groups into a StickerListCallback. Any other
 * kind, such as the title row's 7, sets stickerTrigger and returns Unit.
 */
package selvolix.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sticker2.TagMapCallback
import collect.DefaultSets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelSupplier(
    val viewModel: FaceStickerViewModel,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val liveData = MutableLiveData<Any?>()
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared; the empty LiveData is returned at once and filled later by postValue.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ClothesLoadCoroutine(liveData, viewModel).run()
                }
                return liveData
            }
            CREATED -> {
                val inputs = listOf<LiveData<*>>(
                    viewModel.stickerList,
                    viewModel.hasAllItems,
                    viewModel.ownedItems,
                    viewModel.freeItems
                )
                return FaceStickerViewModel.mergeSources(
                    inputs,
                    StickerResultBuilder(viewModel, 1)
                )
            }
            INITIALIZED -> {
                val inputs = listOf<LiveData<*>>(
                    viewModel.hairList,
                    viewModel.hasAllItems,
                    viewModel.ownedItems,
                    viewModel.freeItems
                )
                return FaceStickerViewModel.mergeSources(
                    inputs,
                    StickerResultBuilder(viewModel, 0)
                )
            }
            DESTROYED -> {
                val liveData = MutableLiveData<Any?>()
                // Setting value directly requires kind 3 to be invoked on the main thread.
                liveData.value = DefaultSets.initialValue()
                return liveData
            }
            DECOR_MAP -> {
                val liveData = MutableLiveData<Any?>()
                // With kind ID_EMPTY the callback's onResult publishes the raw group list
                // unchanged.
                val callback = StickerListCallback(ID_EMPTY, liveData)
                DefaultSets.loadStickerGroups(TagMapCallback(callback, 1))
                return liveData
            }
            ADJUST -> {
                val observers = listOf<LiveData<*>>(
                    viewModel.stickerMap,
                    viewModel.stickerGroups.value as LiveData<*>,
                    viewModel.clothesGroups,
                    viewModel.selectedFaceLive
                )
                return FaceStickerViewModel.mergeSources(
                    observers,
                    StickerResultBuilder(viewModel, 2)
                )
            }
            PICKED -> {
                val inputs = listOf<LiveData<*>>(
                    viewModel.stickerGroups.value as LiveData<*>,
                    viewModel.clothesGroups,
                    viewModel.selectedFaceLive
                )
                return FaceStickerViewModel.mergeSources(
                    inputs,
                    StickerResultBuilder(viewModel, 3)
                )
            }
        }
        // Reached only by kinds with no branch above, such as 7 from the panel's title button.
        viewModel.stickerTrigger.value = Unit
        return Unit
    }

    companion object {
        const val ADJUST = 5
        const val CREATED = 2
        const val DECOR_MAP = 4
        const val DESTROYED = 3
        const val ID_EMPTY = 0
        const val INITIALIZED = 1
        const val PICKED = 6
    }
}

/** The name FaceStickerViewModel's lazy sources use for this provider. */
typealias ViewModelValueProvider = ViewModelSupplier
