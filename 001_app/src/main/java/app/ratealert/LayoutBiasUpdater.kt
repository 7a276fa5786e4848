/*
 * Moves a guideline in RateAlertDialog so that the content sits partway down the screen space it
 * leaves empty. actionId 0 works on the rate-alert layout with factor 0.58, and any other value
 * works on the privaRio layout with factor 0.5. RateAlertDialog posts this on the guideline after
 * it inflates a stub, and nothing happens once the dialog is no longer added.
 */
package app.ratealert

import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar4.ScreenUtils

class LayoutBiasUpdater(val owner: RateAlertDialog, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                if (owner.isAdded()) {
                    val height = ScreenUtils.getScreenHeight()
                    val contentHeight = owner.rateAlertLayout?.height ?: 0
                    val blank = height - contentHeight
                    // Example: a 2000 px screen with 1000 px of content gives 0.58 × 1000 / 2000 =
                    // 0.29, and a missing layout counts as height 0, which gives 0.58.
                    val targetBias = 0.58f * blank / ScreenUtils.getScreenHeight()
                    val guideline = owner.rateAlertGuideline
                    (guideline?.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent = targetBias
                }
            }
            else -> {
                if (owner.isAdded()) {
                    val height = ScreenUtils.getScreenHeight()
                    val contentHeight = owner.privaRioLayout?.height ?: 0
                    val blank = height - contentHeight
                    val targetBias = 0.5f * blank / ScreenUtils.getScreenHeight()
                    val guideline = owner.privaRioGuideline
                    (guideline?.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent = targetBias
                }
            }
        }
    }
}
