/*
 * Shows the recommendation banner on the select screen when phase is 0, and for any other phase
 * hands off to the screen's scroll-idle handling. The banner view is built from a stub on the
 * first phase-0 run and stored in the activity's recommendView field. Later runs reuse that view,
 * so its layout tweak and click handler are set only once.
 */
package selvolix.select

import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.TestSolutionUtils
import app.home.ui.ViewAnimationListener
import app.issue.IssueBridge
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity
import app.ui.util.ViewUtils

class BannerRunnable(
    val target: SelectSelvolixActivity,
    val phase: Int,
) : Runnable {
    override fun run() {
        when (phase) {
            0 -> {
                if (target.recommendView == null) {
                    // the stub is inflated on first show only
                    target.recommendView = target.findViewById<ViewStub>(2131364097).inflate()
                    val coinVM = CoinViewModel.getInstance()
                    if (coinVM.canBuyWithDiamonds()) {
                        TestSolutionUtils.fixedSolution = true
                        // With the banner_type2 issue flag on (default false), the banner's top
                        // margin is set to 149 dp in pixels; if its layout params are not
                        // ConstraintLayout params, the margin is left unchanged.
                        if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)) {
                            (target.recommendView?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                                layoutParams.topMargin = ScreenUtils.dpToPx(149)
                            }
                        }
                    }
                    // The click runs SelectActionLambda with phase 3, which falls into its default
                    // branch: log the click, hide the banner and launch selection.
                    target.recommendView?.let { v ->
                        ViewUtils.setOnClick(v, SelectActionLambda(target, 3))
                    }
                }

                // Every phase-0 run, first or not, makes the banner visible and starts a fresh
                // show animation.
                target.recommendView?.isVisible = true
                val scaleAnimation = AppUtils.createRecommendShowAnimation()
                scaleAnimation.setAnimationListener(ViewAnimationListener(target, 10))
                target.recommendView?.startAnimation(scaleAnimation)
            }

            else -> {
                target.onScrollIdle()
            }
        }
    }
}
