/*
 * Builds each lazy derived list of FilterEditViewModel, with kind fixed for each lazy property.
 * Kinds 0 to 3 combine one or two source LiveData in the view model scope through the
 * FilterListEmitter of the same kind. Reading an input can force other lazy properties to be built
 * first, so the order in which they are created follows their dependencies.
 */
package photoeditor.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.livedata.DataHub
import app.livedata.DataHub as ClothesQueryHelper

internal class ViewModelLauncher(
    private val viewModel: FilterEditViewModel,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val defaults = emptyList<Nothing>()
        when (kind) {
            0 -> {
                val ioDispatcher = DataHub.ioDispatcher
                return ClothesQueryHelper.launchCombined(
                    viewModel.viewModelScope,
                    listOf(viewModel.filterList, viewModel.groupName),
                    defaults,
                    FilterListEmitter(viewModel, 0),
                )
            }
            1 -> {
                val ioDispatcher = DataHub.ioDispatcher
                // Reading groupedFilters.value here builds kind 0 first, which reads filterList
                // and so builds kind 2.
                return ClothesQueryHelper.launchCombined(
                    viewModel.viewModelScope,
                    listOf(viewModel.selectedFilter, viewModel.groupedFilters.value as LiveData<*>),
                    defaults,
                    FilterListEmitter(viewModel, 1),
                )
            }
            2 -> {
                val ioDispatcher = DataHub.ioDispatcher
                return ClothesQueryHelper.launchCombined(
                    viewModel.viewModelScope,
                    listOf(viewModel.photoFilterScope.sourceC.value as LiveData<*>),
                    defaults,
                    FilterListEmitter(viewModel, 2),
                )
            }
            3 -> {
                val ioDispatcher = DataHub.ioDispatcher
                return ClothesQueryHelper.launchCombined(
                    viewModel.viewModelScope,
                    listOf(viewModel.selectedCategory, viewModel.filterList),
                    defaults,
                    FilterListEmitter(viewModel, 3),
                )
            }
            else -> {
                // A kind outside 0 to 3 creates no source; it only sets needsRefresh and returns
                // Unit.
                viewModel.needsRefresh = true
                return Unit
            }
        }
    }
}
