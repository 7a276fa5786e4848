package app.feature

import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * One cell of a face feature group (a style or a colour) as the feature config gives it; id is
 * the style or colour value the cell selects, unitType the group it belongs to.
 */
open class FeatureCellInfo {
    @JvmField var id: Int = 0
    @JvmField var unitType: String = ""
    @JvmField var icon: String? = null
    @JvmField var version: String? = null
    @JvmField var previewTemplate: String? = null
    @JvmField var rawPriceInfo: RawPriceInfo = RawPriceInfo()
    @JvmField var hasColor: Boolean = true
    @JvmField var specialIcon: String? = null
    @JvmField var tags: List<String> = emptyList()
}
