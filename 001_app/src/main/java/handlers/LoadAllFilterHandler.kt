package handlers

import app.sticker2.JsonMap
import app.ui.state.RawFilterContent

/**
 * Adds the filters of one "FilterGroup" config entry to [list] (FilterListEmitter kind 2 calls it
 * once per group, in config order). A group is {"GroupName": ..., "FilterList": [names]}; each
 * filter gets its position in the group: 0 first, 1 middle, 2 last, 3 the only one.
 * [kind] is the number the caller passes (14).
 */
class LoadAllFilterHandler(
    private val list: MutableList<RawFilterContent>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(group: Any?) {
        val entry = group as JsonMap
        val groupName = entry.getString("GroupName") ?: return
        val filters = entry.getArray("FilterList")
        val count = filters.size()
        for (i in 0 until count) {
            val positionType = when {
                count == 1 -> 3
                i == 0 -> 0
                i == count - 1 -> 2
                else -> 1
            }
            list.add(RawFilterContent(groupName, filters.getStringAt(i), positionType))
        }
    }
}
