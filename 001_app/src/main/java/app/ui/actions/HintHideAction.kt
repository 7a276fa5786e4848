/*
 * Hides the edit-share overlay in the MainGuidanceBinding, cancels its Lottie animation, and then
 * gives GuidanceFragment a HintRunnable that sets up guidance step 0 again. The two branches
 * differ only in how that runnable is handed over: step 0 uses postAfterSkip and any other step
 * uses postAfterClose. The binding cast throws if the owner holds a different binding type.
 */
package app.ui.actions

import android.view.View
import app.databinding.MainGuidanceBinding
import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController

class HintHideAction(
    private val owner: StickerPageController,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                (owner.binding as MainGuidanceBinding).editShareTabInclude.root.visibility = View.GONE
                (owner.binding as MainGuidanceBinding).editShareTabInclude.animationView.c()
                val runnable = HintRunnable(owner, 0)
                GuidanceFragment.postAfterSkip(runnable)
            }
            else -> {
                (owner.binding as MainGuidanceBinding).editShareTabInclude.root.visibility = View.GONE
                (owner.binding as MainGuidanceBinding).editShareTabInclude.animationView.c()
                val runnable = HintRunnable(owner, 1)
                GuidanceFragment.postAfterClose(runnable)
            }
        }
    }
}

// Lottie's cancelAnimation under its shrunk name.
private fun com.airbnb.lottie.LottieAnimationView.c() = cancelAnimation()
