package mobi.elmerio.selvolix.sticker.list

/** The share popup's host, told when the screen showing the sticker card is destroyed. */
interface StickerShareCallback {
    fun onHostDestroyed()
}
