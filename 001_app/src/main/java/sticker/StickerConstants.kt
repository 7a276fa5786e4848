package sticker

/**
 * The sticker ids the custom T-shirt offers (MultiCallback.onStickersLoaded keeps only these).
 * The app's own id list is not in this tree: the set starts empty and is filled by whoever knows it.
 */
object StickerConstants {
    @JvmField
    val allowedIds: MutableSet<String> = HashSet()
}
