package app.avatar8

import android.view.View
import androidx.lifecycle.Observer
import app.avatar4.Event
import app.coin.price.CoinViewModel
import app.databinding.ProgressStateBinding
import app.sticker.CoinPackType
import adutil.AdUtils
import app.popup.PopupUtils

class StateObserver(
    val owner: TipCallback,
    val kind: Int
) : Observer<Any> {

    /**
     * The kind chooses how data is cast; a value of the wrong type throws ClassCastException.
     */
    override fun onChanged(data: Any) {
        when (kind) {
            0 -> {
                data as Pair<*, *>
                val ui = owner.viewModel()
                // The toggles apply only to the COINS_VIP pack; data.first true shows the active
                // view and hides the inactive one.
                if (ui.packType.value == CoinPackType.COINS_VIP) {
                    val btn = (owner.binding() as ProgressStateBinding)
                    val backupHide = btn.toolbarState.activeView
                    backupHide.setVisibility(
                        if ((data.first as Boolean)) View.VISIBLE else View.GONE
                    )
                    val restoreBtn = (owner.binding() as ProgressStateBinding)
                    val backupShow = restoreBtn.toolbarState.inactiveView
                    backupShow.setVisibility(
                        if ((data.first as Boolean)) View.GONE else View.VISIBLE
                    )
                }
            }

            1 -> {
                data as Event<*>
                // The video's coins (AdUtils) are credited, and then the purchase UI is refreshed
                // to show the new balance.
                val reward = AdUtils.getRandomDimension()
                val coin = CoinViewModel.getInstance()
                coin.spendCoins(reward)
                owner.refreshPurchaseState()
            }

            else -> {
                // Any kind other than 0 or 1 only shows the default tip, and the event content is
                // ignored.
                data as Event<*>
                PopupUtils.showDefaultTipForFragment(owner)
            }
        }
    }
}

/**
 * The COINS_VIP row of recommend_item_purchase_part: the video offer (detail layout, shown only for
 * COINS_VIP) while a reward video is ready, the progress panel otherwise.
 */
private val app.databinding.ProfileBinding2.activeView: View get() = detailLayout
private val app.databinding.ProfileBinding2.inactiveView: View get() = rootLayout
