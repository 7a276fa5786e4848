package selvolix.select

import app.element.StickerEntry

/** The names the sticker panel uses for a sticker entry's parts. */
val StickerEntry.stickerItemInfo get() = stickerInfo

val StickerEntry.selectionState get() = avatarInfo

val StickerEntry.id get() = getId()
