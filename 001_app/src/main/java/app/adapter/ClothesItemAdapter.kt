package app.adapter

import app.util4.DataUtils
import mapping.MapValueMapper
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import photo.model.BackgroundItem
import registry.TypeAdapterRegistry

/**
 * Builds one item of a grouped list in the photo tools config; the group name the list sits under
 * becomes the item's category. Kind 1 builds a sample background, kind 2 a photo tools photo,
 * kind 3 a dress-up game clothes item (SyviNexClothesLoader: group is its clothes type).
 */
class ClothesItemAdapter(registry: TypeAdapterRegistry, private val group: String, private val kind: Int) :
    MapValueMapper(registry) {

    constructor(clothesType: String, registry: TypeAdapterRegistry) : this(registry, clothesType, 3)

    override fun transformMap(map: Map<*, *>): Any? {
        val id = DataUtils.parseString(map["id"]) ?: ""
        return when (kind) {
            // The item's style scores are read by their tag labels; a missing one counts as 0.
            3 -> app.game.level.ClothesInfo(id, DataUtils.parseString(map["icon"]) ?: "", app.avatar.AvatarHelper(
                DataUtils.toInt(map["artsy"]), DataUtils.toInt(map["sexy"]), DataUtils.toInt(map["casual"]),
                DataUtils.toInt(map["formal"]), DataUtils.toInt(map["chic"]), DataUtils.toInt(map["sporty"]),
                DataUtils.toInt(map["summer"]), DataUtils.toInt(map["winter"]), DataUtils.toInt(map["special"]),
                DataUtils.toInt(map["elegant"]), DataUtils.toInt(map["vibrant"]), DataUtils.toInt(map["cute"]),
                DataUtils.toInt(map["exotic"]), DataUtils.toInt(map["punk"]), DataUtils.toInt(map["gothic"]),
                DataUtils.toInt(map["retro"]), DataUtils.toInt(map["high fashion"]), DataUtils.toInt(map["simple"])))
            1 -> BackgroundItem(id, group, DataUtils.parseString(map["previewUrl"]) ?: "",
                DataUtils.parseString(map["url"]) ?: "")
            else -> PhotoItem(id, DataUtils.parseString(map["name"]) ?: "", group,
                DataUtils.parseString(map["type"]) ?: "", DataUtils.parseString(map["previewUrl"]) ?: "",
                DataUtils.parseString(map["photoUrl"]) ?: "", DataUtils.parseString(map["thumbUrl"]) ?: "",
                DataUtils.toBoolean(map["containsPeople"], false), DataUtils.toBoolean(map["isFeatured"], false))
        }
    }
}
