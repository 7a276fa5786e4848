package app.avatar.callback

import app.clothes.data.ClothesCategoryIndex
import common.MapCallback
import lazy.ResultListener

/**
 * Receives a loaded clothes index and fills [map] with each category's units by category name,
 * then hands the map to [listener]. [kind] is kept as the callers pass it (3: the parts map).
 */
class PartLoadCallback(private val kind: Int, private val map: HashMap<Any?, Any?>, private val listener: MapCallback) : ResultListener {
    override fun onSuccess(result: Any?) {
        val categories = (result as ClothesCategoryIndex).categories
        // A later category with the same name replaces an earlier one.
        for (category in categories) {
            map[category.name] = category.units
        }
        listener.onMapReady(map)
    }
}
