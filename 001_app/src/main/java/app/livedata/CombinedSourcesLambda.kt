/*
 * Waits until all nine LiveData sources hold values, casts each one to its expected type, and
 * posts them together as one ClothesViewModel through an ObservableValue. Each call to invoke
 * checks every source again, so nothing is published until a call where none of the nine values is
 * null.
 */
package app.livedata

import androidx.lifecycle.LiveData
import app.avatar2.AvatarFormat
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes.ClothesListResult
import app.clothes2.ClothesSelectionState
import app.model2.ConfigHolder
import typeorder.ClothesOrderHelper as TaskResult
import app.livedata.ServiceBundle as ClothesViewModel

// Publishes a ClothesViewModel once every source holds a value.
class CombinedSourcesLambda(
    private val source1: LiveData<*>,
    private val source2: LiveData<*>,
    private val source3: LiveData<*>,
    private val source4: LiveData<*>,
    private val source5: LiveData<*>,
    private val source6: LiveData<*>,
    private val source7: LiveData<*>,
    private val source8: LiveData<*>,
    private val source9: LiveData<*>
) : (ObservableValue) -> Unit {

    override fun invoke(liveData: ObservableValue) {
        // A null value ends the call with nothing published. A value of the wrong type makes the
        // cast throw ClassCastException instead of returning.
        val selectionState = source1.value as ClothesSelectionState? ?: return
        val viewModels = source2.value as ClothesListResult? ?: return
        val searchResult = source3.value as ClothesCategoryIndex? ?: return
        val blueprint = source4.value as TaskResult? ?: return
        val deflector = source5.value as ClothesCategoryIndex? ?: return
        val skirtManager = source6.value as ConfigHolder? ?: return
        val homeRepository = source7.value as ClothesIndex? ?: return
        val clothesCache = source8.value as AvatarFormat? ?: return
        val tip = source9.value as AvatarFormat? ?: return

        // The constructor order differs from the source order: for example, source6 goes fourth
        // and source4 goes eighth. Because source3/source5 and source8/source9 share types, a swap
        // between them would still compile.
        liveData.setValue(
            ClothesViewModel(
                selectionState,
                viewModels,
                searchResult,
                skirtManager,
                clothesCache,
                homeRepository,
                tip,
                blueprint,
                deflector
            )
        )
    }
}
