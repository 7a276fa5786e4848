/*
 * Ends the feature-resource chain. It writes the two feature sets, the format, the root selection
 * and the newly delivered current selection into UnlockCache together, then runs the listener.
 */
package app.avatar.image

import app.avatar2.AvatarFormat
import app.clothes.ClothesListResult
import app.clothes2.ClothesSelectionState
import app.privario.AvatarLoadListener

/**
 * Stores all loaded feature resources in [UnlockCache] once the current selection arrives.
 */
internal class UnlockCallbackB(
    private val bodyResources: ClothesListResult,
    private val faceResources: ClothesListResult,
    private val colorResources: AvatarFormat,
    private val rootResource: ClothesSelectionState,
    private val listener: () -> Unit
) : AvatarLoadListener {

    override fun onLoaded(selection: ClothesSelectionState?) {
        UnlockCache.bodyResources = bodyResources
        UnlockCache.faceResources = faceResources
        UnlockCache.colorResources = colorResources
        UnlockCache.rootResource = rootResource
        // A null selection is stored as it is, which keeps whenResourcesLoaded from treating the
        // cache as complete.
        UnlockCache.currentResource = selection
        listener.invoke()
    }
}
