/*
 * Chains the next sign-in step when an animation ends, using two untyped values whose meaning
 * depends on mode. Modes 0 and 2 start the Animation in second on the coin icon of an avatar or
 * double item. Modes 1 and 3 report the item's coinCount to the fragment. Any other mode bounces a
 * single item's day icon and reports its coins at once. The casts are unchecked, so a mismatched
 * pair throws ClassCastException when the animation ends.
 */
package app.dailyreward

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import mobi.elmerio.selvolix.dailysignin.DailySignInAvatarItemView
import mobi.elmerio.selvolix.dailysignin.DailySignInDoubleItemView
import mobi.elmerio.selvolix.dailysignin.DailySignInSingleItemView

class DailySignInItemAnimListener(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        when (mode) {
            // For mode 0, first must be a DailySignInAvatarItemView and second an Animation.
            0 -> {
                val avatar = first as DailySignInAvatarItemView
                val icon = avatar.iv_coin_day
                val anim = second as Animation
                icon.startAnimation(anim)
            }
            // The listener must be a DailyBaseFragment as well as a SignInListener, because
            // onDayClaimed is called on the fragment type.
            1 -> {
                val avatar = first as DailySignInAvatarItemView
                val count = avatar.coinCount
                val listener = second as SignInListener
                (listener as DailyBaseFragment).onDayClaimed(count)
            }
            2 -> {
                val double1 = first as DailySignInDoubleItemView
                val icon = double1.iv_coin_day
                val anim = second as Animation
                icon.startAnimation(anim)
            }
            // The argument order is swapped here: first is the listener and second is the
            // DailySignInDoubleItemView.
            3 -> {
                val double2 = second as DailySignInDoubleItemView
                val count = double2.coinCount
                val listener = first as SignInListener
                (listener as DailyBaseFragment).onDayClaimed(count)
            }
            else -> {
                // In this default branch, first must be a DailySignInSingleItemView and second the
                // listener. The icon shrink starts and the claim is reported in the same callback,
                // without waiting for the shrink to finish.
                val single = first as DailySignInSingleItemView
                val icon = single.iv_day
                icon.let {
                    val shrink = ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1,
                        0.5f, 1, 0.5f).apply {
                        setInterpolator(ElasticOutInterpolator())
                        setDuration(400L)
                        setFillAfter(true)
                    }
                    it.startAnimation(shrink)
                }
                val count = single.coinCount
                val listener = second as SignInListener
                (listener as DailyBaseFragment).onDayClaimed(count)
            }
        }
    }

    /**
     * Builds a mode-1 listener, putting the item view in first and the listener in second as the
     * mode-1 branch expects.
     */
    constructor(listener: SignInListener, itemView: DailySignInAvatarItemView) : this(1, itemView, listener)

    override fun onAnimationRepeat(animation: Animation?) {
        when (mode) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        when (mode) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
}
