/*
 * Shows a reward card with a coin amount and runs two animations from bind: a scale-and-fade
 * entrance, then a delayed Lottie play and a scale pulse. createView must run first, because it
 * fills the lateinit binding that every other method reads; calling any other method earlier
 * throws. showLoading and showResult flip the same progress, title, arrow and subtitle views in
 * opposite directions. showAds and hideAds toggle the ad container and move a guideline.
 */
package app.rewarddialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import mobi.elmerio.selvolix.R
import app.avatar.util.AbTestFlags
import app.databinding.LottieCardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.util.ViewUtils

class DoubleCoinsAnimatedView(
) : CoinsView {

    private lateinit var binding: LottieCardBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = LottieCardBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun bind(lifecycle: Lifecycle, quantity: Int, subtitle: String) {
        val title = binding.root.resources.getString(R.string.coins, quantity)
        binding.titleText.text = title
        binding.subtitleStretch.text = subtitle
        // Only the two listed styles swap the drawable; any other style keeps whatever image the
        // layout gives iconView.
        when (AbTestFlags.getWidgetStyle()) {
            AbTestFlags.WidgetStyle.FLAT_ICON -> binding.iconView.setImageResource(R.drawable.coin_icon)
            AbTestFlags.WidgetStyle.FIRST_IMAGE -> binding.iconView.setImageResource(R.drawable.coin_icon_2)
            else -> {}
        }
        // Hides the second Lottie view each time its animation ends, so it does not stay on screen
        // after playing.
        binding.secondLottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.secondLottieView.visibility = View.INVISIBLE
            }
        })
        // Entrance: scale up past full size, settle back, and fade in
        with(binding.contentLayout) {
            val set = AnimatorSet()
            standardInterpolator.run {
                val sx1 =
                    ObjectAnimator.ofFloat(this@with, "scaleX", 0.5f, 1.03f).apply {
                        interpolator = this@run
                        duration = 320
                    }
                val sy1 =
                    ObjectAnimator.ofFloat(this@with, "scaleY", 0.5f, 1.03f).apply {
                        interpolator = this@run
                        duration = 320
                    }
                val sx2 =
                    ObjectAnimator.ofFloat(this@with, "scaleX", 1.03f, 1f).apply {
                        interpolator = this@run
                        duration = 160
                    }
                val sy2 =
                    ObjectAnimator.ofFloat(this@with, "scaleY", 1.03f, 1f).apply {
                        interpolator = this@run
                        duration = 160
                    }
                val a1 =
                    ObjectAnimator.ofFloat(this@with, "alpha", 0f, 1f).apply {
                        interpolator = this@run
                        duration = 480
                    }

                // sx1, sy1 and a1 start together at 0 ms. sx2 and sy2 start when sx1 ends at 320
                // ms and run to 480 ms, the moment the 480 ms fade ends, so the card overshoots to
                // 1.03 and lands at 1 fully opaque.
                set.play(sx1).with(sy1).with(a1)
                set.play(sx1).before(sx2)
                set.play(sx2).with(sy2)
                set.start()
            }
        }

        // Pulse: grow, shrink slightly below full size, then return to 1
        with(binding.contentLayout) {
            val xPar1 = emphasizedInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleX", 1f, 1.1f).apply {
                    interpolator = this@run
                    duration = 200L
                    startDelay = 0L
                }
            }
            val xPar2 = emphasizedInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleY", 1f, 1.1f).apply {
                    interpolator = this@run
                    duration = 200L
                    startDelay = 0L
                }
            }

            val xShr1 = accelerateInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleX", 1.1f, 0.98f).apply {
                    interpolator = this@run
                    duration = 200L
                    startDelay = 200L
                }
            }
            val xShr2 = accelerateInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleY", 1.1f, 0.98f).apply {
                    interpolator = this@run
                    duration = 200L
                    startDelay = 200L
                }
            }
            val xOvs1 = decelerateInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleX", 0.98f, 1f).apply {
                    interpolator = this@run
                    duration = 120L
                    startDelay = 400L
                }
            }
            val xOvs2 = decelerateInterpolator.run {
                ObjectAnimator.ofFloat(this@with, "scaleY", 0.98f, 1f).apply {
                    interpolator = this@run
                    duration = 120L
                    startDelay = 400L
                }
            }

            // playTogether starts all six animators at once, so only their start delays set the
            // phases: grow to 1.1 over 0–200 ms, shrink to 0.98 over 200–400 ms, settle back to 1
            // over 400–520 ms.
            val set = AnimatorSet().apply {
                playTogether(xPar1, xPar2, xShr1, xShr2, xOvs1, xOvs2)
            }
            // The coroutine runs in the lifecycle's scope, so if the lifecycle is destroyed during
            // the waits, the Lottie play and pulse are skipped. Otherwise the pulse begins 2200 ms
            // after bind, well after the 480 ms entrance has left the scale at 1.
            lifecycle.coroutineScope.launch {
                delay(2000L)
                binding.lottieView.playAnimation()
                delay(200L)
                set.start()
            }
        }
    }

    override fun setCloseListener(listener: () -> Any?) =
        ViewUtils.onClick(binding.badgeIcon) { listener() }

    override fun showResult() {
        binding.progressView.stopLoading()
        binding.titleStretch.visibility = View.VISIBLE
        binding.arrowIcon.visibility = View.GONE
        binding.subtitleStretch.visibility = View.GONE
    }

    override fun hideAds() {
        // With ads hidden the guideline sits at 0.5; showAds moves it to 0.44.
        binding.rootLayout.visibility = View.GONE
        setGuidelinePercent(0.5f)
    }

    /**
     * The card and its icon fire the same listener, so a tap on either gives the same request.
     */
    override fun setDoubleCoinsListener(listener: () -> Any?) {
        ViewUtils.onClick(binding.cardView) { listener() }
        ViewUtils.onClick(binding.iconView) { listener() }
    }

    override fun showLoading() {
        binding.progressView.show()
        binding.titleStretch.visibility = View.GONE
        binding.arrowIcon.visibility = View.VISIBLE
        binding.subtitleStretch.visibility = View.VISIBLE
    }

    /**
     * The container is made visible before it is returned, so the caller gets a FrameLayout
     * already placed at the 0.44 guideline split.
     */
    override fun showAds(): FrameLayout {
        binding.rootLayout.visibility = View.VISIBLE
        setGuidelinePercent(0.44f)
        return binding.rootLayout
    }

    /**
     * The percent is a fraction of the parent's size. If the params are not
     * ConstraintLayout.LayoutParams, the safe cast yields null and nothing changes. Reassigning
     * layoutParams makes the view request a new layout, so the new percent takes effect.
     */
    fun setGuidelinePercent(percent: Float) {
        ((binding.guideline).layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.guidePercent = percent
            (binding.guideline).layoutParams = it
        }
    }

    companion object {
        /**
         * Cubic Bezier easing curves from (0,0) to (1,1), given as control points (x1, y1, x2,
         * y2); being in the companion, every instance shares them.
         */
        private val standardInterpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f)
        private val emphasizedInterpolator = PathInterpolatorCompat.create(0.17f, 0.0f, 0.52f, 1.0f)
        private val accelerateInterpolator = PathInterpolatorCompat.create(0.54f, 0.0f, 0.85f, 1.0f)
        private val decelerateInterpolator = PathInterpolatorCompat.create(0.17f, 0.0f, 0.85f, 1.0f)
    }
}
