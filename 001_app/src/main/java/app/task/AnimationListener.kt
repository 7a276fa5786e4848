/*
 * Acts when an animation ends, or for kind 6 when it repeats, with kind choosing what that means
 * for target. The actions are re-centring a zoomable image, switching a Lottie view from its intro
 * to a looping frame range, hiding a retry layout, paying out a game coin reward, refreshing a
 * photo editor, or dismissing a dialog. onAnimationStart and onAnimationCancel do nothing.
 * Android's Animator calls onAnimationEnd after a cancel, so a cancelled animation still gets its
 * end action. The private extensions at the bottom route the short names used in the branches to
 * public or bridged calls.
 */
package app.task

import android.animation.Animator
import android.view.View
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import app.renrimex.ScoreResultDialogFragment
import app.utils.TextFilterUtils as GameReward
import app.photoedit.ShareCallbackAdapter as ZoomCallback
import app.reward.ScoreResultDialog as AnimatedPopupDialog
import app.reward.RewardCenterActivity
import mobi.elmerio.selvolix.task.view.TaskMissionsView
import com.airbnb.lottie.LottieAnimationView
import it.sephiroth.android.library.imagezoom.ImageZoomAccess
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.rewardButton
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity

/**
 * target must match what kind expects or the cast fails. Any kind above 7 treats target as the
 * score result popup dialog.
 */
class AnimationListener(val target: Any, val kind: Int) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val ivt = target as ImageViewTouchBase
                // The centre offset of the supplementary matrix is applied as a translation only
                // when it is non-zero. For example, an offset of (12, -4) shifts by 12 and -4, and
                // (0, 0) skips the call.
                val rect = ivt.b(ivt.c)
                val left = rect.left
                if (left != 0f || rect.top != 0f) {
                    ivt.g(left, rect.top)
                }
            }
            1 -> {
                // Loop the idle part of the animation once the intro has played
                val act = target as RewardCenterActivity
                // Clearing the listeners first keeps this listener from firing again for the
                // looping play. A repeat count of -1 repeats forever, here over frames 11 to 143.
                act.binding.lav.j.c.removeAllListeners()
                act.binding.lav.setRepeatCount(-1)
                act.binding.lav.g(11, 143)
                act.binding.lav.f()
            }
            2 -> {
                val act = target as WorkDetailActivity
                act.layout_retry.visibility = View.GONE
            }
            3 -> {
                val act = target as HandilyWorkVoteResultActivity
                // This is the same switch as kind 1, for the vote result screen, looping frames 79
                // to 272 forever.
                act.binding.lottieView.j.c.removeAllListeners()
                act.binding.lottieView.setRepeatCount(-1)
                act.binding.lottieView.g(79, 272)
                act.binding.lottieView.f()
            }
            4 -> {
                val act = target as RenriMexActivity
                val coins = CoinViewModel.getInstance()
                val quantity = ConfigLoader.config.getMap("RenriMex").getFloat("CoinRewardQuantity")
                // The coin count is truncated: a quantity of 3 with multiplier 2.5 gives 7.5,
                // which becomes 7 coins. Removing the button's listener afterwards keeps it from
                // granting the reward again.
                coins.addCoins((GameReward.multiplier() * quantity).toInt())
                act.binding.rewardButton.setOnClickListener(null)
            }
            5 -> {
                val listener = (target as GLZoomImageView).zoomListener
                // With no zoom listener set, the end is ignored.
                if (listener != null) {
                    val presenter = (listener as ZoomCallback).presenter
                    presenter.surface.refresh()
                }
            }
            6 -> {
            }
            7 -> {
                (target as ScoreResultDialogFragment).dismissAllowingStateLoss()
            }
            else -> {
                (target as AnimatedPopupDialog).dismissAllowingStateLoss()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            6 -> {
                val animationView = (target as TaskMissionsView).animationView
                if (animationView != null) {
                    // On every repeat the view is narrowed to frames 60 to 180. A null animation
                    // view is skipped.
                    animationView.g(60, 180)
                }
            }
        }
    }
}

// The reward multiplier of the game's coin reward.
private fun GameReward.multiplier() = getRewardMultiplier()

// ImageViewTouchBase's protected centring steps under their shrunk names (b: getCenter of the
// supplementary matrix c, g: postTranslate), reached through a bridge in the library's package.
private val ImageViewTouchBase.c get() = ImageZoomAccess.suppMatrix(this)
private fun ImageViewTouchBase.b(matrix: android.graphics.Matrix) = ImageZoomAccess.getCenter(this, matrix)
private fun ImageViewTouchBase.g(dx: Float, dy: Float) = ImageZoomAccess.postTranslate(this, dx, dy)

// LottieAnimationView under shrunk names: j.c is its drawable's animator, whose listeners the view's
// removeAllAnimatorListeners clears; g sets the frame range and f plays.
private class LottieAnimatorHandle(private val view: LottieAnimationView) {
    fun removeAllListeners() = view.removeAllAnimatorListeners()
}
private class LottieDrawableHandle(view: LottieAnimationView) {
    val c = LottieAnimatorHandle(view)
}
/**
 * j builds fresh wrapper objects on each access. They keep only the view, so nothing is shared
 * between calls.
 */
private val LottieAnimationView.j get() = LottieDrawableHandle(this)
private fun LottieAnimationView.g(minFrame: Int, maxFrame: Int) = setMinAndMaxFrame(minFrame, maxFrame)
private fun LottieAnimationView.f() = playAnimation()

// The vote result screen's binding (its getter) and its Lottie view.
private val HandilyWorkVoteResultActivity.binding get() = getBinding()
private val app.databinding.LottieLayoutBinding.lottieView get() = animationView

// The photo editor's zoom listener refreshes the editor's shapes (its onRefresh).
private class ZoomSurface(private val callback: ZoomCallback) {
    fun refresh() = callback.onRefresh()
}
private class ZoomPresenter(callback: ZoomCallback) {
    val surface = ZoomSurface(callback)
}
/**
 * presenter.surface.refresh() ends in the callback's onRefresh; the wrappers are rebuilt on every
 * access.
 */
private val ZoomCallback.presenter get() = ZoomPresenter(this)
