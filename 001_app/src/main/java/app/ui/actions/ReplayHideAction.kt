/*
 * Hides the vote overlay in the GuidanceBaseBinding, cancels its Lottie animation, and then gives
 * GuidanceFragment a ReplayRunnable that binds compact step 0 again. The branches differ only in
 * the handover: step 0 uses postAfterSkip and any other step uses postAfterClose. The binding cast
 * throws if the presenter holds a different binding type.
 */
package app.ui.actions

import android.view.View
import app.coin.ui.CoinPresenter
import app.databinding.GuidanceBaseBinding
import app.mainpage.GuidanceFragment

class ReplayHideAction(
    private val owner: CoinPresenter,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                (owner.binding as GuidanceBaseBinding).voteInclude.root.visibility = View.GONE
                (owner.binding as GuidanceBaseBinding).voteInclude.animationView.c()
                val runnable = ReplayRunnable(owner, 0)
                GuidanceFragment.postAfterSkip(runnable)
            }
            else -> {
                (owner.binding as GuidanceBaseBinding).voteInclude.root.visibility = View.GONE
                (owner.binding as GuidanceBaseBinding).voteInclude.animationView.c()
                val runnable = ReplayRunnable(owner, 1)
                GuidanceFragment.postAfterClose(runnable)
            }
        }
    }
}

// Lottie's cancelAnimation under its shrunk name.
private fun com.airbnb.lottie.LottieAnimationView.c() = cancelAnimation()
