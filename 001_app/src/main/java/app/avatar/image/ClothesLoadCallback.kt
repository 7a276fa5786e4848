/*
 * Receives a loaded result at the end of a resource chain and routes it by a numeric type. Type 0
 * pairs the result with a feature set loaded earlier and asks the editor for a selection. Type 1
 * posts an outfit task to the background. Any other type publishes the result through
 * OutfitPicker's shared fields and posts a feature-unlock notice. The owner and extra fields are
 * untyped and are cast back in onSuccess, so each type must be built with the values it expects.
 */
package app.avatar.image

import app.avatar.render.EventBus
import app.avatar2.AvatarFormat
import app.avatar8.OutfitPicker
import app.clothes.ClothesListResult
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import lazy.ResultListener
import app.notify.FeatureUnlockNotifier
import app.outfit.OutfitTask

/**
 * Final step of a load chain for a selection; [type] selects what [owner] and [extra] hold.
 */
internal class ClothesLoadCallback : ResultListener {

    /**
     * Must agree with the constructor used. Type 1 casts owner to OutfitPicker and extra to
     * ClothesIndex, while the other types cast extra to AvatarFormat, so an instance from the
     * first constructor given type 1 fails with ClassCastException.
     */
    private val type: Int
    private val selection: ClothesSelectionState
    private val owner: Any?
    private val extra: Any?
    private val listener: () -> Unit

    constructor(
        selection: ClothesSelectionState,
        owner: Any?,
        format: AvatarFormat,
        listener: () -> Unit,
        type: Int
    ) {
        this.type = type
        this.selection = selection
        this.owner = owner
        this.extra = format
        this.listener = listener
    }

    constructor(
        picker: OutfitPicker,
        selection: ClothesSelectionState,
        clothesAffectInfo: ClothesIndex,
        listener: () -> Unit
    ) {
        this.type = 1
        this.owner = picker
        this.selection = selection
        this.extra = clothesAffectInfo
        this.listener = listener
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                val features = result as ClothesListResult
                val holder = EditorViewHolder.getInstance()
                // The flag passed is the inverse of the selection's isAlternate. The
                // UnlockCallbackB built here takes owner as body resources and this result as face
                // resources, and caches them once the selection arrives.
                holder.requestSelection(
                    !selection.isAlternate,
                    UnlockCallbackB(
                        owner as ClothesListResult,
                        features,
                        extra as AvatarFormat,
                        selection,
                        listener
                    )
                )
            }
            1 -> {
                val catalog = result as ClothesCategoryIndex
                val picker = owner as OutfitPicker
                val clothesAffectInfo = extra as ClothesIndex
                EventBus.postBackground(
                    OutfitTask(
                        picker,
                        selection,
                        catalog,
                        clothesAffectInfo,
                        listener,
                        3
                    )
                )
            }
            else -> {
                val features = result as ClothesListResult
                // Overwrites OutfitPicker's shared state, replacing whatever an earlier load left
                // in these four fields.
                OutfitPicker.isAlternate = selection.isAlternate
                OutfitPicker.featureRepository = features
                OutfitPicker.avatarSource = extra as AvatarFormat
                OutfitPicker.avatarSelection = selection
                EventBus.post(FeatureUnlockNotifier(listener, 1))
            }
        }
    }
}
