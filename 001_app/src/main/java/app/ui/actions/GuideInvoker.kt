/*
 * Closes the sticker page's explore panel and restarts its guidance: it hides the panel, cancels
 * the panel's animation, then hands a GuideRunnable to the owning GuidanceFragment. Mode 0
 * schedules it through scheduleGuide. Any other mode uses scheduleGuideLarge and passes mode 1.
 * Both casts throw ClassCastException if the binding or owner has another type.
 */
package app.ui.actions

import android.view.View
import app.databinding.IncludedPanelsBindingBase
import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController

class GuideInvoker(private val owner: StickerPageController, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                (owner.binding as IncludedPanelsBindingBase).exploreLayout.root.visibility = View.GONE
                (owner.binding as IncludedPanelsBindingBase).exploreLayout.animationView.c()
                (owner.owner as GuidanceFragment).scheduleGuide(GuideRunnable(owner, 0))
            }
            else -> {
                (owner.binding as IncludedPanelsBindingBase).exploreLayout.root.visibility = View.GONE
                (owner.binding as IncludedPanelsBindingBase).exploreLayout.animationView.c()
                (owner.owner as GuidanceFragment).scheduleGuideLarge(GuideRunnable(owner, 1))
            }
        }
    }
}

// Lottie's cancelAnimation under its shrunk name.
private fun com.airbnb.lottie.LottieAnimationView.c() = cancelAnimation()
