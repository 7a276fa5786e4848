/*
 * Advances the coin presenter's guidance by one step: an index below 4 binds compact step index +
 * 1, and an index of 4 or above finishes the guidance. Any step other than 0 first logs a click
 * for indexes 0 to 3, while step 0 logs nothing; for example, index 0 with step 1 logs
 * logFeatureStepClick and then binds step 1.
 */
package app.ui.actions

import app.coin.ui.CoinPresenter
import app.mainpage.GuidanceFragment

class ReplayAdvanceAction(
    private val index: Int,
    private val owner: CoinPresenter,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                if (index < 4) {
                    owner.bindGuidanceStepCompact(index + 1)
                } else {
                    (owner.host as GuidanceFragment).finishGuidance()
                }
            }
            else -> {
                when (index) {
                    0 -> GuidanceFragment.logFeatureStepClick()
                    1 -> GuidanceFragment.logIntroStepClick()
                    2 -> GuidanceFragment.logStepClick()
                    3 -> GuidanceFragment.logExtraStepClick()
                }
                if (index < 4) {
                    owner.bindGuidanceStepCompact(index + 1)
                } else {
                    (owner.host as GuidanceFragment).finishGuidance()
                }
            }
        }
    }
}
