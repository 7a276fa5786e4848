/*
 * Binds compact guidance step 0 on the coin presenter; both step branches do the same.
 */
package app.ui.actions

import app.coin.ui.CoinPresenter

class ReplayRunnable(
    private val owner: CoinPresenter,
    private val step: Int,
) : Runnable {
    override fun run() {
        when (step) {
            0 -> owner.bindGuidanceStepCompact(0)
            else -> owner.bindGuidanceStepCompact(0)
        }
    }
}
