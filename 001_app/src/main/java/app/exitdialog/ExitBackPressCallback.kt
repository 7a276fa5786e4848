/*
 * Handles back presses for two kinds of owner, picked by the constructor used. Built with a
 * CoinPresenter, it starts disabled, so it runs only after something enables it; it then opens
 * ExitPopDialog on the host's fragment manager. Built with a StickerPageController, it starts
 * enabled and runs FilterDoneHandler type 0.
 */
package app.exitdialog

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import app.coin.ui.CoinPresenter
import app.sticker.ui.StickerPageController

class ExitBackPressCallback private constructor(private val type: Int, private val owner: Any, enabled: Boolean) : OnBackPressedCallback(enabled) {
    constructor(host: CoinPresenter) : this(0, host, false)

    constructor(vm: StickerPageController) : this(1, vm, true)

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val supportFragmentManager = ((owner as CoinPresenter).host as FragmentActivity).supportFragmentManager
                // Showing a dialog after the manager has saved its state would throw, so such a
                // press is dropped and no dialog opens.
                if (!supportFragmentManager.isStateSaved) {
                    ExitPopDialog().show(supportFragmentManager, "ExitPopDialog")
                }
            }
            else -> {
                photoeditor.filter.FilterDoneHandler(owner as StickerPageController, 0).invoke()
            }
        }
    }
}
