/*
 * Holds the filter screen's state: the filter list taken from the config in photoFilterScope, the
 * selected group, category and filter, and the events sent to the screen. Each derived list is a
 * lazy value built by ViewModelLauncher with a kind number, so it is created only when it is first
 * read.
 */
package photoeditor.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppUtils
import app.livedata.DataHub
import app.ui.state.RawFilterContent
import app.ui2.EventLiveData
class FilterEditViewModel : ViewModel() {

    var challengeMode: Boolean = false
    /**
     * Set by FilterDoneHandler to block a second posting of the chosen filter.
     */
    var filterDone: Boolean = false

    companion object {
        val NONE_FILTER =
            RawFilterContent(
                "none",
                "none",
                0,
            )
    }

    val photoFilterScope = DataHub(viewModelScope)

    val filterListSource = lazy(ViewModelLauncher(this, 2))

    val filterList: LiveData<*>
        get() = filterListSource.value as LiveData<*>

    val groupName = MutableLiveData<String>()

    val groupedFilters = lazy(ViewModelLauncher(this, 0))

    /**
     * Compared by checkFilterChanged with the filter name, which is the second item of
     * selectedFilter.
     */
    var selectedFilterName: String = "none"
    val selectedFilter = MutableLiveData<Pair<String, String>>()

    val selectedCategory = MutableLiveData<String>()

    val filterStateLazy = lazy(ViewModelLauncher(this, 1))

    val groupList = lazy(ViewModelLauncher(this, 3))

    val differentFilterEvent = EventLiveData()
    val sameFilterEvent = EventLiveData()
    val filterSelectedEvent = EventLiveData()

    val dismissEvent = EventLiveData()

    fun checkFilterChanged() {
        // When nothing is selected the right side is null and can never equal this non-null name,
        // so the filter counts as different.
        if (selectedFilterName == selectedFilter.value?.second) {
            sameFilterEvent.postValue(Unit)
        } else {
            differentFilterEvent.postValue(Unit)
        }
    }
    var needsRefresh: Boolean = true
}
