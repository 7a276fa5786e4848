/*
 * Moves a GuidePageView on from the given step, and in non-zero modes shows that step's screen on
 * its guideFragment first. The guideFragment also ends the guide after the last step.
 */
package app.ui.actions

class ViewStepAction(
    private val step: Int,
    private val owner: GuidePageView,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Steps below 4 advance to the next one; afterwards the guide is finished.
                step.takeIf { it < 4 }?.let { owner.showStep(it + 1) }
                    ?: owner.guideFragment.finishGuide()
            }
            else -> {
                // Screens by step are 0 intro, 1 tips, 2 coins and 3 ad; any other step shows none
                // before advancing or finishing.
                when (step) {
                    0 -> owner.guideFragment.showIntro()
                    1 -> owner.guideFragment.showTips()
                    2 -> owner.guideFragment.showCoins()
                    3 -> owner.guideFragment.showAd()
                }
                step.takeIf { it < 4 }?.let { owner.showStep(it + 1) }
                    ?: owner.guideFragment.finishGuide()
            }
        }
    }
}
