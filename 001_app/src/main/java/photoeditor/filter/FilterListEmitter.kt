/*
 * Recomputes one derived list for FilterEditViewModel and writes it to the given observable value,
 * with kind choosing which list. Kind 2 builds the raw filter list from the config map, kind 0
 * tags that list with the group name, kind 1 marks the selected filter, and any other kind builds
 * the group tabs. Each branch returns without writing while one of its inputs is still null, so
 * the previous value stays in place.
 */
package photoeditor.filter

import androidx.lifecycle.LiveData
import app.sticker2.JsonMap
import app.livedata.ObservableValue
import app.ui.state.FilterStyleContent
import app.ui.state.RawFilterContent
import app.ui.state.FilterStyleState
import app.ui.state.FilterStyleUIData
import texttab.TabLabel
import handlers.LoadAllFilterHandler
import texttab.TextTabState
import texttab.TextTabUIData

internal class FilterListEmitter(
    private val viewModel: FilterEditViewModel,
    private val kind: Int,
) : Function1<ObservableValue, Unit> {
    override fun invoke(liveData: ObservableValue) {
        when (kind) {
            0 -> {
                val list = viewModel.filterList.value as List<RawFilterContent>?
                if (list == null) {
                    return
                }
                val groupName = viewModel.groupName.value
                if (groupName == null) {
                    return
                }
                // Each raw filter is paired with the current group name; three filters under group
                // A give three entries, each carrying A.
                val entries = list.map { FilterStyleContent(groupName, it) }
                liveData.setValue(entries)
            }
            1 -> {
                val pair = viewModel.selectedFilter.value
                if (pair == null) {
                    return
                }
                val list = (viewModel.groupedFilters.value as LiveData<*>).value as List<FilterStyleContent>?
                if (list == null) {
                    return
                }
                // A filter is marked selected when its name equals the second item of
                // selectedFilter. Groups are ignored, so equal names in two groups are both
                // marked.
                val selectableFilters = list.map { entry ->
                    FilterStyleUIData(entry, FilterStyleState(entry.rawFilterContent.filterName == pair.second))
                }
                liveData.setValue(selectableFilters)
            }
            2 -> {
                val map =
                    (viewModel.photoFilterScope.sourceC.value as LiveData<*>).value as Map<*, *>?
                if (map == null) {
                    return
                }
                val list = ArrayList<RawFilterContent>()
                // The none entry always comes first, ahead of every configured group.
                list.add(FilterEditViewModel.NONE_FILTER)
                // A missing or non-map PhotoEditor entry falls back to JsonMap(null) instead of
                // throwing a cast error.
                val jsonMap = (map["PhotoEditor"] as? Map<*, *>)?.let { JsonMap(it) }
                    ?: JsonMap(null)
                val configArray = jsonMap.getArray("FilterGroup")
                val handler = LoadAllFilterHandler(list, 14)
                val count = configArray.size()
                for (i in 0 until count) {
                    // Each FilterGroup element goes, in array order, to a handler built around
                    // list.
                    handler.invoke(configArray.get(i))
                }
                liveData.setValue(list)
            }
            else -> {
                val category = viewModel.selectedCategory.value
                if (category == null) {
                    return
                }
                val list = viewModel.filterList.value as List<RawFilterContent>?
                if (list == null) {
                    return
                }
                // One tab per distinct filter group, in first-seen order
                val set = LinkedHashSet<String>()
                val tabs = ArrayList<TextTabUIData>()
                for (filter in list) {
                    val group = filter.filterGroup
                    if (!set.contains(group)) {
                        set.add(group)
                        val label = TabLabel(group)
                        // A tab is selected only when its group equals selectedCategory exactly,
                        // including case.
                        val state = TextTabState(group.equals(category))
                        tabs.add(TextTabUIData(label, state))
                    }
                }
                liveData.setValue(tabs)
            }
        }
    }
}
