package recent

import app.feature.FeatureCellInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * The items granted most recently (features and clothes), newest first, for the screens that show
 * what was just bought.
 */
object RecentItems {
    @JvmField val features = ArrayList<FeatureCellInfo>()
    @JvmField val clothes = ArrayList<ClothesUIUnitInfo>()

    @JvmStatic
    fun addFeature(feature: FeatureCellInfo) {
        features.remove(feature)
        features.add(0, feature)
    }

    @JvmStatic
    fun addClothes(info: ClothesUIUnitInfo) {
        clothes.remove(info)
        clothes.add(0, info)
    }
}
