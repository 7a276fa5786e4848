package app.avatar.image

import app.clothes.ClothesListResult
import kotlin.jvm.internal.Ref

/**
 * Picks the cached feature resources, hands them back through [result] and unlocks the feature.
 */
internal class FeatureUnlockAction(
    private val result: Ref.ObjectRef<ClothesListResult?>,
    private val primary: Boolean,
    private val featureId: Int,
    private val categoryType: String?
) : () -> Unit {

    /**
     * Whether the feature exists or not, the resources reach the caller through result before the
     * unlock.
     */
    override fun invoke() {
        val resources = if (primary) UnlockCache.bodyResources else UnlockCache.faceResources
        result.element = resources
        UnlockCache.unlockFeature(featureId, resources, categoryType)
    }
}
