/*
 * Moves the host's guidance to the next tab, or finishes the guidance at the last index. The last
 * index is 4 when owner.connected is true and 5 otherwise. For example, when connected, index 3
 * selects tab 4 and index 4 finishes; when not connected, index 4 selects tab 5 and index 5
 * finishes.
 */
package app.ui.actions

import app.dispatch2.ComponentHost
import app.mainpage.GuidanceFragment

class StepAdvanceAction(
    private val owner: ComponentHost,
    private val index: Int,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                val count = if (owner.connected) 4 else 5
                if (index < count) {
                    owner.selectTab(index + 1)
                } else {
                    (owner.components as GuidanceFragment).finishGuidance()
                }
            }
            else -> {
                val maxIndex = if (owner.connected) 4 else 5
                // This cast runs before the index check, so a host whose components is not a
                // GuidanceFragment throws even when the action would only advance.
                val fragment = owner.components as GuidanceFragment
                // Indexes 1 and 2 log the same event, and indexes 3 and 4 log nothing.
                when (index) {
                    0 -> GuidanceFragment.logIntroStepClick()
                    1 -> GuidanceFragment.logStepClick()
                    2 -> GuidanceFragment.logStepClick()
                    5 -> GuidanceFragment.logFeatureStepClick()
                }
                if (index < maxIndex) {
                    owner.selectTab(index + 1)
                } else {
                    fragment.finishGuidance()
                }
            }
        }
    }
}
