package app.avatar.image

import app.clothes.data.ClothesCategoryIndex
import kotlin.jvm.internal.Ref

/**
 * Picks the cached catalog, hands it back through [result] and unlocks the item in it.
 */
internal class ClothesUnlockAction(
    private val result: Ref.ObjectRef<ClothesCategoryIndex?>,
    private val primary: Boolean,
    private val itemId: String?,
    private val categoryName: String?
) : () -> Unit {

    /**
     * The chosen catalog is handed back even when it is null, so the caller can tell nothing was
     * cached.
     */
    override fun invoke() {
        val catalog = if (primary) UnlockCache.primaryData else UnlockCache.secondaryData
        result.element = catalog
        UnlockCache.unlockClothes(itemId, categoryName, catalog)
    }
}
