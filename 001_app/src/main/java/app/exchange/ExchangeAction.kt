/*
 * Runs one of two steps for an exchange tier given as a PermissionResult. Mode 0 carries out the
 * exchange: it takes the tier cost from the stored diamond count, credits the reward as coins,
 * shows a tip popup and logs success. Mode 1 stores the tier as the selection in the exchange view
 * model and opens the confirm dialog, whose confirm button later reads that selection back.
 */
package app.exchange

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.util6.Analytics2
import app.avatar.AvatarHelper
import app.coin.price.CoinViewModel
import app.coin.price.DiamondCounter
import app.prefs.PreferenceUtils
import app.popup.FormattedTextViewFactory
import app.popup.PopupUtils
import app.core.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExchangeAction private constructor(
    private val mode: Int,
    private val host: AvatarHelper,
    private val state: PermissionResult,
) : () -> kotlin.Unit {

    /**
     * Argument order alone picks the mode: state first gives mode 0, the exchange itself.
     */
    constructor(state: PermissionResult, host: AvatarHelper) : this(0, host, state)

    /**
     * Host first gives mode 1, which asks for confirmation instead.
     */
    constructor(host: AvatarHelper, state: PermissionResult) : this(1, host, state)

    override fun invoke() {
        when (mode) {
            0 -> {
                val range = AppHelpers.getTierRange(state)
                // The tier range must hold two Ints, cost then reward; any other type makes these
                // casts throw.
                val tierCost = range.first as Int
                val reward = range.second as Int
                CoinViewModel.getInstance()
                // Example: with 50 diamonds and a tier cost of 30, 20 is saved under Profile and
                // DIAMOND_COUNT and then posted to diamondCount.
                val newDiamondCount = DiamondCounter.getDiamondCount() - tierCost
                PreferenceUtils.putInt(newDiamondCount, "Profile", "DIAMOND_COUNT")
                // Publish the new diamond balance on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    DiamondCounter.diamondCount.value = newDiamondCount
                }
                CoinViewModel.getInstance().addCoins(reward)
                // host.first must be an AppCompatActivity or the cast throws.
                val activity = host.first as AppCompatActivity
                val background = AppHelpers.getTierBackground(state)
                val formatted = FormattedTextViewFactory(2131886311, reward, 2131886310, background)
                PopupUtils.showTipView(activity, formatted)
                Analytics2.logEvent("diachangecoin_success")
            }
            else -> {
                val fm = (host.first as AppCompatActivity).supportFragmentManager
                // Showing a dialog after the fragment manager has saved its state would throw, so
                // in that case the selection and the dialog are both skipped.
                if (!fm.isStateSaved) {
                    (host.second as ViewModelLazy<ExchangeViewModel>).value.setSelected(state)
                    ExchangeConfirmDialog().show(fm, "ExchangeConfirmFragment")
                }
            }
        }
    }
}
