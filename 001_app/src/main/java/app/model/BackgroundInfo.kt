package app.model

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * One photo-frame goods background: its picture, the sticker drawn on it and where the sticker
 * sits (in an 800-unit space).
 */
class BackgroundInfo {
    var backgroundUrl: String = ""
    var sticker: StickerItemInfo = StickerItemInfo()
    var style: Style = Style()

    /** The sticker's place on the background; a full-size sticker fills it. */
    class Style {
        var width: Int = 0
        var height: Int = 0
        var leftMargin: Int = 0
        var topMargin: Int = 0
        var rotation: Float = 0f
        var isFullSize: Boolean = false
        val fullscreen: Boolean get() = isFullSize
    }
}
