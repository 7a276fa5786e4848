/*
 * Hides the GuidePageView's actionView overlay and stops its animation, then queues a
 * ViewResetTask on its guideFragment so the page shows step 0 again.
 */
package app.ui.actions

import android.view.View

class ViewHideAction(private val owner: GuidePageView, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Mode 0 posts the reset at once with postAction. Other modes use postActionDelayed
            // and pass mode 1 on.
            0 -> {
                owner.binding.let { it.actionView.hint.visibility = View.GONE; it.actionView.header.clear() }
                owner.guideFragment.postAction(ViewResetTask(owner, 0))
            }
            else -> {
                owner.binding.let { it.actionView.hint.visibility = View.GONE; it.actionView.header.clear() }
                owner.guideFragment.postActionDelayed(ViewResetTask(owner, 1))
            }
        }
    }
}

// The step overlay (the included item's root) and its animation, which clear() stops.
private val app.databinding.AnimatedItemBinding.hint get() = root
private val app.databinding.AnimatedItemBinding.header get() = animationView
private fun com.airbnb.lottie.LottieAnimationView.clear() = cancelAnimation()
