/*
 * Runnable that restarts guidance by binding step 0 on the presenter in either mode.
 */
package app.ui.actions

import app.coin.ui.CoinPresenter

class FragmentResetTask(private val owner: CoinPresenter, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.bindGuidanceStep(0)
            else -> owner.bindGuidanceStep(0)
        }
    }
}
