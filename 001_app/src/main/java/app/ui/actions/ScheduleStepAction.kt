/*
 * Hides the editor's step overlay and stops its animation, then queues a FragmentResetTask on the
 * host GuidanceFragment so the presenter binds step 0 again.
 */
package app.ui.actions

import android.view.View
import app.coin.ui.CoinPresenter
import app.databinding.BaseEditorBinding
import app.mainpage.GuidanceFragment

class ScheduleStepAction(private val owner: CoinPresenter, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // Mode 0 uses postAction and any other mode uses postActionDelayed, passing 0 or 1 on to
        // the reset task. Both casts throw ClassCastException unless binding is a
        // BaseEditorBinding and host is a GuidanceFragment.
        when (mode) {
            0 -> {
                (owner.binding as BaseEditorBinding).let { it.toolPanel.hint.visibility = View.GONE; it.toolPanel.header.clear() }
                (owner.host as GuidanceFragment).postAction(FragmentResetTask(owner, 0))
            }
            else -> {
                (owner.binding as BaseEditorBinding).let { it.toolPanel.hint.visibility = View.GONE; it.toolPanel.header.clear() }
                (owner.host as GuidanceFragment).postActionDelayed(FragmentResetTask(owner, 1))
            }
        }
    }
}

// The step overlay (the included item's root) and its animation, which clear() stops.
private val app.databinding.AnimatedItemBinding.hint get() = root
private val app.databinding.AnimatedItemBinding.header get() = animationView
private fun com.airbnb.lottie.LottieAnimationView.clear() = cancelAnimation()
