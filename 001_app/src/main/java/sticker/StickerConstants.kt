package sticker

/**
 * The sticker ids the custom T-shirt offers (MultiCallback.onStickersLoaded keeps only these): the
 * stickers of the app's sticker list (yato/sticker_list_default.yaml, and the CDN's sticker_list.yaml).
 */
object StickerConstants {
    @JvmField
    val allowedIds: MutableSet<String> = hashSetOf("hello_1", "hello_2")
}
