package sharedelegate

import androidx.lifecycle.LifecycleOwner
import app.coin.price.PriceInfo
import app.databinding.CardProgressBinding
import app.share.ShareTarget
import app.sticker.SaveType
import app.sticker.ShareViewModel
import mobi.elmerio.selvolix.sticker.list.StickerShareCallback

/**
 * What the sticker share popup (SharePopupFragment) needs from the sticker it shows: a bought
 * sticker (SimpleStickerShareDelegate) or a DIY one (ZalbeTecSaveTask).
 */
interface StickerShareDelegate {
    /** Whether the sticker may be saved without unlocking it first. */
    val canSave: Boolean

    /** The price of unlocking the sticker. */
    fun getSaveOptions(): PriceInfo

    /** Shows the sticker in the popup's card. */
    fun bindImage(binding: CardProgressBinding, owner: LifecycleOwner?, viewModel: ShareViewModel)

    /** Whether only a still image (PNG) can be saved and shared. */
    fun isStatic(): Boolean

    /** The file the sticker is saved to in the given format. */
    fun getFilePath(saveType: SaveType): String

    /** A save in the given format starts. */
    fun onSaveStarted(saveType: SaveType)

    /** Unlocks the sticker with coins. */
    fun redeem()

    /** The popup reached its share step. */
    fun onShareShown()

    /** A share destination was picked. */
    fun selectShareTarget(target: ShareTarget)

    // The same steps under the names the sticker page's delegate (StickerPageController) uses.
    fun isStaticImageReady(): Boolean = canSave

    fun onSaveAlertShown() = onShareShown()

    fun getSaveFilePath(saveType: SaveType): String = getFilePath(saveType)

    fun onSaveClicked(saveType: SaveType) = onSaveStarted(saveType)

    fun onShareClicked(platform: ShareTarget) = selectShareTarget(platform)

    fun onPurchaseSuccess() = redeem()

    fun initSticker(binding: CardProgressBinding, owner: LifecycleOwner, viewModel: ShareViewModel, callback: StickerShareCallback) =
        bindImage(binding, owner, viewModel)
}
