/*
 * Handles the results of three loads, chosen by type. Type 0 takes the primary clothes catalog and
 * starts loading the secondary one. Type 1 stores a style or decoration result on OutfitPicker and
 * posts a feature-unlock notice. Other types record the avatar selection and run the next step
 * once a style repository is available.
 */
package app.avatar.image

import app.avatar.render.EventBus
import app.avatar8.OutfitPicker
import app.clothes.data.ClothesCategoryIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.listener.ClothesUnlockListener
import lazy.ResultListener
import app.notify.FeatureUnlockNotifier
import app.clothes.ClothesListResult as StyleInfo

/**
 * Result step of a resource load chain; [type] selects which result is expected.
 */
internal class ResourceLoadCallback(
    private val listener: () -> Any?,
    private val type: Int
) : ResultListener {

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                val primary = result as ClothesCategoryIndex
                EditorViewHolder.getInstance().getResources(false).clothes.load(
                    LoadStepCallback(0, primary, listener)
                )
            }
            1 -> {
                // The outfit picker's decoration load (OutfitPicker.loadItemImage) ends here too, with the suit catalog.
                if (result is app.decoration5.DecorationInfo) OutfitPicker.suitCatalog = result else
                OutfitPicker.featureRepository = result as StyleInfo
                EventBus.post(FeatureUnlockNotifier(listener, 2))
            }
            else -> {
                OutfitPicker.currentAvatar = result as ClothesSelectionState
                val next = ClothesUnlockListener(listener, 6)
                // The style repository is loaded once and then reused. A type-1 result that is a
                // DecorationInfo sets suitCatalog instead, which leaves featureRepository null, so
                // the next call loads styles again.
                if (OutfitPicker.featureRepository == null) {
                    EditorViewHolder.getInstance().repositories.styleLoader.load(
                        ResourceLoadCallback(next, 1)
                    )
                } else {
                    next.invoke()
                }
            }
        }
    }
}
