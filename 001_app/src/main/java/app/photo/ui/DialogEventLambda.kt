/*
 * Reacts to values delivered to the sticker share dialog, with one handler per kind. The handlers
 * apply a bought sticker, open the coin store, track the chosen coin pack, close the dialog,
 * forward the live flag, or recompute the purchase type.
 */
package app.photo.ui

import app.sticker.CoinPackType
import app.coin.price.CoinViewModel
import app.avatar4.ScreenUtils
import app.utils.TextFilterUtils
import app.util7.ChallengeSelectionListener
import kotlin.jvm.internal.Lambda

// kind selects which dialog event handler this callback runs
class DialogEventLambda(val owner: StickerShareDialog, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                CoinViewModel.getInstance().applySticker(owner.stickerItemInfo)
                app.mainpage.AppSound.play(app.mainpage.SoundEffects.SOUND_BUY)
                ChallengeSelectionListener.showToast(owner.getResources().getString(2131887126))
                // The refresh runs only after the apply, the sound and the toast.
                owner.viewModel.refresh()
            }
            1 -> {
                ScreenUtils.openCoinStore(owner, 1, "InsufficientCoin")
            }
            2 -> {
                // The identity check and the null check together mean a repeated or null pack
                // changes nothing. So the two VIP events are logged only when the type switches to
                // COINS_VIP, not each time it is emitted again.
                val it = value as CoinPackType?
                if (it !== owner.purchaseType && it != null) {
                    owner.purchaseType = it
                    if (it == CoinPackType.COINS_VIP) {
                        TextFilterUtils.logEvent("lackcoin_total_show")
                        TextFilterUtils.logEvent("lackcoin_photo_alert_show")
                    }
                }
            }
            3 -> {
                owner.dismiss()
            }
            4 -> {
                owner.dismiss()
            }
            5 -> {
                // Unlike the nullable casts in the other kinds, this cast throws on null.
                val it = value as Boolean
                owner.viewModel.showLive.setValue(it)
            }
            6 -> {
                // The value is cast only to check its type and is then ignored. Kind 6 and every
                // unlisted kind just call updatePurchaseType.
                val it = value as Int?
                owner.updatePurchaseType()
            }
            else -> {
                val it = value as Boolean?
                owner.updatePurchaseType()
            }
        }
        return
    }
}
