package app.editor

import app.privario.StickerListResult
import lazy.ResultListener

/** Hands the loaded sticker config to [next] (kind 0: the unlock cache's load chain). */
class StickerLoadCallback(val next: AvatarDataListener, val kind: Int) : ResultListener {
    override fun onSuccess(obj: Any?) {
        next.onDataReady(obj as StickerListResult?)
    }
}
