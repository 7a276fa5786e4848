/*
 * Groups a list of stickers under a single tag string.
 */
package app.diy.model

data class StickerTag(val tag : String, val stickerList : List<Sticker>)
