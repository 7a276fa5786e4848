package app.task

import android.animation.Animator
import android.view.View
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import app.dialogs.AnimatedDialog
import app.utils.TextFilterUtils as GameReward
import app.photoedit.ZoomCallback
import app.popups.AnimatedPopupDialog
import app.reward.RewardCenterActivity
import app.widget.LoadingAnimator
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLZoomImageView
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity

/**
 * One listener type whose behaviour is chosen by kind, and target must match the type each kind
 * casts it to. Kind 6 acts only on repeat, and any kind above 7 dismisses an AnimatedPopupDialog.
 */
class AnimationListener(val target: Any, val kind: Int) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val ivt = target as ImageViewTouchBase
                val rect = ivt.b(ivt.c)
                val left = rect.left
                // g is skipped when the rect from b already has zero left and top.
                if (left != 0f || rect.top != 0f) {
                    ivt.g(left, rect.top)
                }
            }
            1 -> {
                // Loop the idle part of the animation once the intro has played
                val act = target as RewardCenterActivity
                // Listeners are removed before the repeat count is set to -1 and f() is called.
                // Kind 3 follows the same order with 79 and 272.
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
                act.binding.lottieView.j.c.removeAllListeners()
                act.binding.lottieView.setRepeatCount(-1)
                act.binding.lottieView.g(79, 272)
                act.binding.lottieView.f()
            }
            4 -> {
                val act = target as RenriMexActivity
                val coins = CoinViewModel.getInstance()
                val quantity = ConfigLoader.config.getMap("RenriMex").getFloat("CoinRewardQuantity")
                // The coin count is the multiplier times the remote quantity, truncated toward
                // zero, e.g. 1.5 × 3.0 = 4.5 gives 4.
                coins.addCoins((GameReward.multiplier() * quantity).toInt())
                // After this, tapping the reward button does nothing.
                act.binding.rewardButton.setOnClickListener(null)
            }
            5 -> {
                val listener = (target as GLZoomImageView).zoomListener
                // With no zoom listener set, the surface is not refreshed.
                if (listener != null) {
                    val presenter = (listener as ZoomCallback).presenter
                    presenter.surface.refresh()
                }
            }
            6 -> {
            }
            7 -> {
                (target as AnimatedDialog).dismissAllowingStateLoss()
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
                val animationView = (target as LoadingAnimator).animationView
                if (animationView != null) {
                    animationView.g(60, 180)
                }
            }
        }
    }
}

// The reward multiplier of the game's coin reward.
private fun GameReward.multiplier() = getRewardMultiplier()
