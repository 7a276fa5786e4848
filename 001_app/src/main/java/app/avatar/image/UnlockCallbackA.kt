/*
 * Serves as two listeners in the avatar load chains. For type 0, onLoaded caches the root
 * selection and starts the sticker load. For other types, onLoaded starts the format load that
 * ends in UnlockCallbackB. onDataReady caches the stickers and runs the listener.
 */
package app.avatar.image

import app.clothes2.ClothesSelectionState
import app.editor.AvatarDataListener
import app.privario.AvatarLoadListener
import app.privario.EditorViewHolder
import app.editor.StickerLoadCallback
import app.privario.StickerListResult

/**
 * Loads avatar data into [UnlockCache]; [type] selects the loading step.
 */
internal class UnlockCallbackA(
    private val listener: () -> Unit,
    private val type: Int
) : AvatarLoadListener, AvatarDataListener {

    override fun onLoaded(selection: ClothesSelectionState?) {
        when (type) {
            0 -> {
                UnlockCache.rootResource = selection
                val holder = EditorViewHolder.getInstance()
                val next = UnlockCallbackA(listener, 2)
                holder.repositories.stickerLoader.load(StickerLoadCallback(next, 0))
            }
            else -> {
                EditorViewHolder.getInstance().repositories.formatLoader.load(
                    LoadStepCallback(1, selection, listener)
                )
            }
        }
    }

    /**
     * Runs the same way for every type, and the listener is called whether or not stickers is
     * null.
     */
    override fun onDataReady(stickers: StickerListResult?) {
        UnlockCache.stickerList = stickers
        listener.invoke()
    }
}
