package sorting

import tags.Filter

/**
 * The shrinker's shared comparator; [kind] picks the ordering. Kind 1: style filters, the one with
 * the highest count first.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> (b as Filter).value.compareTo((a as Filter).value)
        // 4: pose files, 5: challenge photos; the newest file first.
        4, 5 -> (b as java.io.File).lastModified().compareTo((a as java.io.File).lastModified())
        // 11: graded game clothes, the lowest score first.
        11 -> (a as mobi.elmerio.selvolix.game.data.GameClothesGradingInfo).score.compareTo((b as mobi.elmerio.selvolix.game.data.GameClothesGradingInfo).score)
        // 10: clothes offered at a discount, the highest coin price first.
        10 -> (b as mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo).priceInfo.coinPrice.compareTo((a as mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo).priceInfo.coinPrice)
        // 8: camera preview sizes, the narrowest first (CameraPreview picks the first wide enough).
        8 -> (a as android.hardware.Camera.Size).width.compareTo((b as android.hardware.Camera.Size).width)
        else -> throw IllegalStateException("ItemComparator kind $kind")
    }
}
