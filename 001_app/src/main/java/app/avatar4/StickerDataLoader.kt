/*
 * Reads the sticker list synchronously through the editor's shared instance and casts it to
 * StickerListResult, blocking the calling thread.
 */
package app.avatar4

import app.privario.StickerListResult
import app.privario.EditorViewHolder

internal class StickerDataLoader {

    fun load(): StickerListResult {
        return EditorViewHolder.getInstance()
            .root
            .photoSourceTip
            .loadSync() as StickerListResult
    }

}
