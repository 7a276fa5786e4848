package app.adapter

import app.util4.DataUtils
import mapping.MapValueMapper
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import photo.model.BackgroundItem
import registry.TypeAdapterRegistry

/**
 * Builds one item of a grouped list in the photo tools config; the group name the list sits under
 * becomes the item's category. Kind 1 builds a sample background, kind 2 a photo tools photo.
 */
class ClothesItemAdapter(registry: TypeAdapterRegistry, private val group: String, private val kind: Int) :
    MapValueMapper(registry) {

    override fun transformMap(map: Map<*, *>): Any? {
        val id = DataUtils.parseString(map["id"]) ?: ""
        return when (kind) {
            1 -> BackgroundItem(id, group, DataUtils.parseString(map["previewUrl"]) ?: "",
                DataUtils.parseString(map["url"]) ?: "")
            else -> PhotoItem(id, DataUtils.parseString(map["name"]) ?: "", group,
                DataUtils.parseString(map["type"]) ?: "", DataUtils.parseString(map["previewUrl"]) ?: "",
                DataUtils.parseString(map["photoUrl"]) ?: "", DataUtils.parseString(map["thumbUrl"]) ?: "",
                DataUtils.toBoolean(map["containsPeople"], false), DataUtils.toBoolean(map["isFeatured"], false))
        }
    }
}
