/*
 * Takes the result of one asset load and starts the next load. A loaded clothes index or avatar
 * format is passed on, together with the avatar, the outfit picker and the icon loader, as a new
 * ClothesLoadCallback queued on the current gender's asset loader. Which of the two steps runs is
 * fixed by the constructor used. The result is cast to the type that step expects, so a result of
 * another type throws ClassCastException.
 */
package app.avatar8

import lazy.AbstractLoader as TaskQueue
import app.avatar.image.ClothesLoadCallback
import app.avatar2.AvatarFormat
import app.privario.EditorViewHolder
import app.clothes2.AvatarInfo
import app.clothes.data.ClothesIndex
import lazy.ResultListener

class AvatarResultCallback : ResultListener {
    private val avatar: AvatarInfo
    private val owner: OutfitPicker
    private val listener: () -> Unit
    /**
     * This is 0 when built with the picker first and 1 when built with the avatar first. Any value
     * other than 0 takes the format branch.
     */
    private val kind: Int
    constructor(
        avatar: AvatarInfo,
        clothesCanvas: OutfitPicker,
        loader: ClothesIconLoader,
    ) {
        this.avatar = avatar
        kind = 1
        owner = clothesCanvas
        listener = loader
    }

    constructor(
        clothesCanvas: OutfitPicker,
        avatar: AvatarInfo,
        loader: ClothesIconLoader,
    ) {
        this.avatar = avatar
        kind = 0
        owner = clothesCanvas
        listener = loader
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            0 -> {
                (result as ClothesIndex).run {
                    // The gender's assets are chosen by the picker's isPiercedMode. The listener
                    // is stored as a plain function and cast back to ClothesIconLoader, which
                    // holds because both constructors only accept that type.
                    val outfitPicker = owner
                    val function0 = listener
                    (EditorViewHolder.getInstance()
                        .getImageByGender(outfitPicker.isPiercedMode)
                        .clothesQueue as TaskQueue)
                        .enqueue(ClothesLoadCallback(outfitPicker, avatar, this, function0 as ClothesIconLoader))
                }
            }

            else -> {
                (result as AvatarFormat).run {
                    // Here the gender comes from the avatar's hasChanges instead, and
                    // ClothesLoadCallback gets the avatar first plus a trailing 2.
                    // CartCallbackHandler.onClothesSaved builds callbacks that take this path.
                    val outfitPicker = owner
                    val function0 = listener
                    (EditorViewHolder.getInstance().getImageByGender(avatar.hasChanges).formatQueue as TaskQueue).enqueue(
                        ClothesLoadCallback(
                            avatar,
                            outfitPicker,
                            this,
                            function0 as ClothesIconLoader,
                            2
                        )
                    );
                }
            }
        }
    }
}

/** The gender's DIY clothes catalog loader (kind 0) and face feature loader (kind 1). */
private val app.avatar.loader.GenderAssets.clothesQueue get() = clothes
private val app.avatar.loader.GenderAssets.formatQueue get() = features

/**
 * Queues a listener by passing it to the loader's load.
 */
private fun TaskQueue.enqueue(listener: ResultListener) = load(listener)
