/*
 * Wraps one sticker's info as a list item model.
 */
package app.zalbetec.items

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class StickerEntry(val stickerItemInfo: StickerItemInfo) : ItemModel
