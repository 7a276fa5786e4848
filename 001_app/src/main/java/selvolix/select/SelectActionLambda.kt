/*
 * Runs one of the select screen's click actions, chosen by phase. Phase 0 opens avatar selection
 * and switches to the avatar category, phase 1 goes back, phase 2 opens the coin center dialog,
 * and any other value handles a tap on the recommendation banner.
 */
package selvolix.select

import android.os.Bundle
import androidx.core.view.isVisible
import app.animation2.MultiFaceUtils
import app.coin.CoinCenterDialog
import app.recommend.AvatarStateHolder
import mobi.elmerio.selvolix.photoeditor.addavatoon.SelectSelvolixActivity

class SelectActionLambda(
    val target: SelectSelvolixActivity,
    val phase: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (phase) {
            0 -> {
                MultiFaceUtils.launchSelectActivity(
                    target.avatarBannerFragment, 100, false, 4, false
                )
                // The click is recorded before the activity ends the recommendation, so the
                // ignore that follows does not count as a no-click show.
                AvatarStateHolder.state.onRecommendClicked("avatar")
                target.selectCategory("avatar")
            }

            1 -> {
                target.onBackPressed()
            }

            2 -> {
                val coinDialog = CoinCenterDialog()
                val fromTo = Bundle()
                // The dialog learns where it was opened from under the key from.
                fromTo.putString("from", "PhotoSelvolix")
                coinDialog.setArguments(fromTo)
                coinDialog.show(target.supportFragmentManager, "CoinPreviewFragment")
            }

            else -> {
                // The banner click is logged first, then the banner is hidden and its show
                // animation stopped, before the same launch as phase 0 but without switching
                // category.
                app.dispatch3.AnalyticsLogger.logEvent("App_RecommendSystem_Clicked", "Option", "PhotoGallery")

                target.recommendView?.isVisible = false
                target.recommendView?.clearAnimation()
                MultiFaceUtils.launchSelectActivity(
                    target.avatarBannerFragment, 100, false, 4, false
                )
            }
        }
    }
}
