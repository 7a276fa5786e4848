package app.clothes.ui2

import avatar.AvatarPart
import clothesentry.ClothesEntry
import kotlin.jvm.internal.Lambda

class ClothesFilterLambda(
    arity: Int,
    private val mode: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Mode 0 keeps entries whose info is visible; any other mode keeps only parts in the
     * facialhair category.
     */
    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                p1 as ClothesEntry
                return p1.info.visible
            }
            else -> {
                p1 as AvatarPart
                return p1.category == "facialhair"
            }
        }
    }

    /**
     * Shared instances; they hold no state, so one of each is reused everywhere.
     */
    companion object {
        @JvmField
        val FILTER_ALL = ClothesFilterLambda(1, 0)
        @JvmField
        val FILTER_FACIAL_HAIR = ClothesFilterLambda(1, 1)
    }
}
