package app.clothes.style

import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesColorSchemeInfo
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ClothesStyleContent(
    val assetInfo: ClothesSelectionState,
    val materialInfo: ClothesCategoryIndex,
    val bodyInfo: ClothesCategory,
    val unitInfo: ClothesUIUnitInfo,
    val pricing: ClothesIndex,
    val category: ClothesColorSchemeInfo,
    val name: String?
) {
    /**
     * Built once per instance from the unit icon name, so the URL changes only with a new content object.
     */
    val previewUrl = System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pro_preview/${unitInfo.icon}"

    /** assetInfo, materialInfo and pricing under the names the clothes lists use. */
    val selectionState: ClothesSelectionState get() = assetInfo
    val clothesUIInfo: ClothesCategoryIndex get() = materialInfo
    val clothesAffectInfo: ClothesIndex get() = pricing
}
