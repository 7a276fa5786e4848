/*
 * Moves a CoinPresenter's guidance on from the given step, and in non-zero modes shows that step's
 * host screen first. The host must be a GuidanceFragment or the cast throws.
 */
package app.ui.actions

import app.coin.ui.CoinPresenter
import app.mainpage.GuidanceFragment

class StepCounterAction(
    private val step: Int,
    private val owner: CoinPresenter,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Steps below 4 advance to the next one; afterwards the guide is finished.
                step.takeIf { it < 4 }?.let { owner.bindGuidanceStep(it + 1) }
                    ?: (owner.host as GuidanceFragment).finishGuide()
            }
            else -> {
                // Screens by step are 0 intro, 1 tips, 2 coins and 3 ad; step 4, a negative step
                // or any other value shows nothing here.
                when (step) {
                    0 -> (owner.host as GuidanceFragment).showIntro()
                    1 -> (owner.host as GuidanceFragment).showTips()
                    2 -> (owner.host as GuidanceFragment).showCoins()
                    3 -> (owner.host as GuidanceFragment).showAd()
                }
                // For example, step 3 shows the ad and then binds 4, while step 4 finishes the
                // guide.
                step.takeIf { it < 4 }?.let { owner.bindGuidanceStep(it + 1) }
                    ?: (owner.host as GuidanceFragment).finishGuide()
            }
        }
    }
}
