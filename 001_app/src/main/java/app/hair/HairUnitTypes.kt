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
}
