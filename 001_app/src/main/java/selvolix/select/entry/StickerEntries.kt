package selvolix.select.entry

import app.element.ElementEmoji
import app.element.ElementPose

/**
 * The entries of the avatar sticker panel: the header and label rows and the stickers (any of them
 * is a StickerEntryBase). A sticker entry is the app's StickerEntry: the emoji stickers of the first
 * group are ElementEmoji, the stickers of the later groups ElementPose.
 */
typealias StickerEntryBase = Any
typealias StickerEntry = app.element.StickerEntry
typealias StickerItemEntry = ElementEmoji
typealias FaceStickerEntry = ElementPose

/** How a sticker's price badge shows; the first two hide it. */
enum class PriceState {
    DEFAULT,
    DEFAULT_LOADING,
    PRICE_LOADING,
    PRICE_FREE,
    PRICE_COIN,
}

/** A panel entry with the price state it is drawn with. */
data class PricedEntry(val content: Any, val layout: PriceState)

/** The title row above the first group. */
object HeaderEntry

/** The label row between the first group and the rest. */
object FooterEntry
