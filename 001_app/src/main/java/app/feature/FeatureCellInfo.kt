package app.feature

import app.clothes.ClothesItem
import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * One cell of a face feature group (a style or a colour) as the feature config gives it; id is
 * the style or colour value the cell selects, unitType the group it belongs to.
 */
open class FeatureCellInfo : ClothesItem {
    @JvmField var id: Int = 0
    /** The selected style or colour value: id under the name the selection code uses. */
    var value: Int by ::id
    @JvmField var unitType: String = ""
    /** As a shop item (the outfit recommendation's lists and purchase card): a feature, keyed by unit type and id. */
    override val category: String get() = "feature"
    override val type: String get() = unitType
    override val idString: String get() = id.toString()
    /** id under the name the pricing code uses (unitType plus itemId keys an item). */
    val itemId: Int get() = id
    /** The colour or style number of the cell (id), as the face colour task counts it. */
    val index: Int get() = id
    @JvmField var icon: String? = null
    @JvmField var version: String? = null
    @JvmField var previewTemplate: String? = null
    /** The "<unitType>[_<style>]" parts of this cell's template name in AvatarFormat. */
    val name: String get() = unitType
    val subName: String? get() = previewTemplate
    /** The cell's key: "<unitType>_<id>". */
    val itemKey: String get() = unitType + "_" + id
    override var rawPriceInfo: RawPriceInfo = RawPriceInfo()
    @JvmField var hasColor: Boolean = true
    @JvmField var specialIcon: String? = null
    @JvmField var tags: List<String> = emptyList()
    /** Whether applying this cell waits for its resources to load (config field "needLoading"). */
    @JvmField var needLoading: Boolean = false
}
