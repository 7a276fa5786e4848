package uidata

import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import minedex.Background

/** Whether a row of the pose and background picker is the selected one. */
enum class ItemState { NORMAL, SELECTED }

/** The price tag of a row: none shown, free, or a price in coins. */
enum class ItemExtra { NO_PRICE, FREE, PRICE_COIN }

/** The selection state and price tag of one row; (state, price) destructure in that order. */
data class ItemMeta(var state: ItemState = ItemState.NORMAL, var price: ItemExtra = ItemExtra.NO_PRICE)

/** A row of the picker: a pose or a background. */
sealed interface ElementItem

/** One row of the picker with its state; (element, meta) destructure in that order. */
data class ElementEntry(val element: ElementItem, val meta: ItemMeta)

/** A background row; id 0 is the default background. */
data class ShopItem(val item: Background) : ElementItem {
    /** The id as the picker's selection holds it. */
    fun backgroundId(): String = item.id.toString()
}

/** A pose row: the pose's sticker, drawn with the avatar, from the resource it names. */
data class GroupItem(
    val item: StickerItemInfo,
    val avatarInfo: Any?,
    val resourceKey: String?,
    val featured: Boolean,
    /** The pose's type from the pose config ("A" or "B"): each has its own share file. */
    val group: String = ""
) : ElementItem {
    val stickerInfo: StickerItemInfo get() = item

    fun poseId(): String = item.id

    /** The pose and the resource it is drawn from; rows with the same key show the same image. */
    fun key(): String = item.id + "_" + resourceKey

    fun uniqueKey(): String = key()

    /** The pose's file name. */
    fun name(): String = item.file

    /** The picture of the row's avatar in the pose (the Glide model the row's cover loads too). */
    fun getImageUrl(): Any = app.sticker.source.StickerSourceFactory.createStickerSource(item, avatarInfo as app.clothes2.ClothesSelectionState)
}
