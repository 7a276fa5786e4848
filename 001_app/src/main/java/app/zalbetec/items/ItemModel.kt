package app.zalbetec.items

/** A row of the sticker tab's list: a title, a ready-made sticker or a DIY sticker. */
interface ItemModel
