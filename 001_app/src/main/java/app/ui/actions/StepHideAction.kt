/*
 * Hides the info overlay in the GuidelineBindingBase, cancels its Lottie animation, and then gives
 * GuidanceFragment a StepRunnable that selects tab 0 again. Step 0 hands the runnable over with
 * postAfterSkip and any other step with postAfterClose; apart from that the branches are
 * identical. The binding cast throws if the host holds a different binding type.
 */
package app.ui.actions

import android.view.View
import app.databinding.GuidelineBindingBase
import app.dispatch2.ComponentHost
import app.mainpage.GuidanceFragment

class StepHideAction(
    private val owner: ComponentHost,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                (owner.binding as GuidelineBindingBase).infoView.root.visibility = View.GONE
                (owner.binding as GuidelineBindingBase).infoView.animationView.c()
                val runnable = StepRunnable(owner, 0)
                GuidanceFragment.postAfterSkip(runnable)
            }
            else -> {
                (owner.binding as GuidelineBindingBase).infoView.root.visibility = View.GONE
                (owner.binding as GuidelineBindingBase).infoView.animationView.c()
                val runnable = StepRunnable(owner, 1)
                GuidanceFragment.postAfterClose(runnable)
            }
        }
    }
}

// The step's info overlay: the included item binding the Java field root holds.
private val GuidelineBindingBase.infoView: app.databinding.AnimatedItemBinding get() = root
/**
 * Shorthand for cancelAnimation, used by both branches to stop the overlay's Lottie view.
 */
private fun com.airbnb.lottie.LottieAnimationView.c() = cancelAnimation()
