/*
 * Dispatches animator callbacks to one of several unrelated targets, with the kind code choosing
 * the target type and the reaction. Each branch casts target without checking, so a target that
 * does not match its kind throws ClassCastException at the first callback that handles that kind.
 * Callbacks that do not handle a kind fall back to the adapter's empty default. End handlers clear
 * a stored reference, finish a state change, or schedule the next run 2500 ms later. Repeat
 * handlers advance a progress indicator's colour index, which MultiProperty reads on its next
 * frame.
 */
package anim.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ads3.CoinCenterOptFragment
import app.ads3.DelayedAction
import app.paywall.SubscribeRunnable
import app.paywall2.SubscriptionFragment
import app.ui2.BaseFragment
import app.ui2.ComponentActivity2
import app.view.layout.SwitchRunnable
import app.view2.AnimatorHolder
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.robinhood.ticker.TickerView
import mobi.elmerio.selvolix.billing.SubscriptionActivity
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import progress.GradientAnimState
import progress.RotateAnimState
import progress.SweepAnimState
import text.layout.TickerAnimator
import refreshlayout.RefreshState
import refreshconstant.RefreshStatus
import ui.textwatch.ToggleState
import java.util.ArrayList

class AnimatorEndListener(
    private val target: Any,
    private val kind: Int
) : AnimatorListenerAdapter() {

    /**
     * Only kind 0 reacts to a cancel; Android still calls onAnimationEnd after a cancel, so the
     * helper then gets onFinished as well.
     */
    override fun onAnimationCancel(animation: Animator?) {
        when (kind) {
            0 -> {
                (target as BannerAdHelper).onCancelled()
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            0 -> {
                (target as BannerAdHelper).onStarted(animation)
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> {
                (target as BannerAdHelper).onFinished()
            }
            1 -> {
                val holder = target as AnimatorHolder
                // The reference is cleared only if the ending animator is still the recorded one,
                // so a newer animator started meanwhile is kept.
                if (holder.runningAnimator == animation) {
                    holder.runningAnimator = null
                }
            }
            5 -> {
                val toggle = target as ToggleState
                // The checked state is set first, and only then does the animator queued on the
                // same ToggleState start.
                toggle.toggleView.setChecked(toggle.targetChecked)
                toggle.pendingAnimator.start()
            }
            6 -> {
                (target as ExpandableTransformationBehavior).b = null
            }
            7 -> {
                val activity: ComponentActivity2 = target as SubscriptionActivity
                // The animator set starts again 2500 ms after each end, so it loops with a pause;
                // the lambda rereads animatorSet and skips it if it is null by then.
                activity.handler.postDelayed({ (target as SubscriptionActivity).animatorSet?.start() }, 2500L)
            }
            8 -> {
                val activity = target as SubscribeActivity
                // Same 2500 ms pause as kind 7, but the delayed work is a SubscribeRunnable with
                // code 1.
                activity.handler.postDelayed(SubscribeRunnable(activity, 1), 2500L)
            }
            9 -> {
                val fragment: BaseFragment = target as SubscriptionFragment
                fragment.handler.postDelayed({ (target as SubscriptionFragment).animatorSet?.start() }, 2500L)
            }
            10 -> {
                val tickerView = target as TickerView
                // Every column is reset and keeps its current width as its minimum width; a() and
                // invalidate run only after the whole list is updated.
                val columns = tickerView.d_3.b as ArrayList<*>
                val size = columns.size
                for (i in 0 until size) {
                    val column = columns[i] as TickerAnimator
                    column.reset()
                    column.minimumWidth = column.currentWidth
                }
                tickerView.a()
                tickerView.invalidate()
            }
            11 -> {
                // Ends with a zero duration are ignored, while a null animator still runs this
                // bookkeeping.
                if (animation == null || animation.duration != 0L) {
                    val switchRunnable = target as SwitchRunnable
                    val refreshState = switchRunnable.target as RefreshState
                    val layout = refreshState.layout
                    layout.F0 = false
                    // A finish requested while the animation ran is applied now through v(true),
                    // after F0 has been cleared.
                    if (refreshState.finishPending) {
                        layout.v(true)
                    }
                    val refreshLayout = (switchRunnable.target as RefreshState).layout
                    // Only a LoadFinish status is moved to None; any other status is left
                    // unchanged.
                    if (refreshLayout.y0 === RefreshStatus.LoadFinish) {
                        refreshLayout.t(RefreshStatus.None)
                    }
                }
            }
            12 -> {
                (target as HideBottomViewOnScrollBehavior<*>).d = null
            }
            13 -> {
                val fragment = target as CoinCenterOptFragment
                // Like kinds 7 to 9, the fragment's next step waits 2500 ms and runs as
                // DelayedAction code 1.
                val delayedAction = DelayedAction(fragment, 1)
                fragment.handler.postDelayed(delayedAction, 2500L)
            }
            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
        when (kind) {
            2 -> {
                super.onAnimationRepeat(animation)
                val state = (target as GradientAnimState)
                val count = state.spec!!.indicatorColors!!.size
                // Advances the index by 4 and wraps at the colour count; with 3 colours, index 1
                // becomes (1 + 4) % 3 = 2.
                state.colorIndex = (state.colorIndex + 4).rem(count)
            }
            3 -> {
                super.onAnimationRepeat(animation)
                val state = (target as RotateAnimState)
                val colors = state.spec!!.indicatorColors
                // Steps one colour forward and wraps, so with 4 colours index 3 becomes 0; the
                // dirty flag lets MultiProperty kind 8 shift the new colour in.
                state.colorIndex = (state.colorIndex + 1).rem(colors!!.size)
                state.colorDirty = true
            }
            4 -> {
                super.onAnimationRepeat(animation)
                val state = (target as SweepAnimState)
                val colors = state.spec!!.indicatorColors
                // Same one-step advance as kind 3; MultiProperty kind 9 then fills every segment
                // with the new colour.
                state.colorIndex = (state.colorIndex + 1).rem(colors!!.size)
                state.colorDirty = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}
