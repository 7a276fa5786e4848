package app.hair

/**
 * The unit types whose colour can be a gradient (ClothesCodec wraps their selections in a
 * GradientClothesItem), so a hair colour change is applied to all of them.
 */
object HairUnitTypes {
    @JvmField
    val TYPES: Array<String> = arrayOf("facialhair", "hair", "collarhair", "frontfacialhair")

    /** TYPES under the names the editor code reads it by. */
    @JvmField
    val types: Array<String> = TYPES

    @JvmField
    val unitTypes: Array<String> = TYPES

    /**
     * The editor's avatar canvas edges (dimens.ViewDimens, 720 x 1080): the body view scales the
     * avatar by the short edge over the long one so the whole figure fits.
     */
    @JvmField
    val compactSize: Float = dimens.ViewDimens.width.toFloat()

    @JvmField
    val fullSize: Float = dimens.ViewDimens.height.toFloat()
}
