package guide

import android.view.View
import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController
import app.databinding.HomeCoinBinding
import app.databinding.MainLayoutBinding

/**
 * The initial-coin dialog of the guide (type 7): kind 0 closes it, kind 1 claims the coins. Either
 * way the dialog is hidden, its animation stopped, and the guide starts at step 0.
 */
class GuideDialogClickAction(private val controller: StickerPageController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dialog = (controller.binding as MainLayoutBinding).voteInclude
        dialog.root.visibility = View.GONE
        dialog.animationView.cancelAnimation()
        val start = Runnable { controller.showGuideStep(0) }
        if (kind == 0) GuidanceFragment.onRewardCloseClicked(start) else GuidanceFragment.onRewardClaimClicked(start)
    }
}

/** The same for the home guide (type 6). */
class HomeGuideDialogClickAction(private val controller: StickerPageController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dialog = (controller.binding as HomeCoinBinding).toolPanel
        dialog.root.visibility = View.GONE
        dialog.animationView.cancelAnimation()
        val start = Runnable { controller.showHomeGuideStep(0) }
        if (kind == 0) GuidanceFragment.onRewardCloseClicked(start) else GuidanceFragment.onRewardClaimClicked(start)
    }
}
