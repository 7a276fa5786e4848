/*
 * Routes ValueAnimator frames to one of several screens chosen by an integer kind: it slides and
 * fades a loading group, grows a vote item's percent panel, moves a report or rate dialog's view,
 * or steers the recommend screen's Lottie loading loop. The target is cast on every frame, so it
 * must match the kind.
 */
package app.ui.recyclerfx

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.vote.ReportDialogFragment
import app.ratealert.RateAlertDialog
import app.avatar8.GroupState
import mobi.elmerio.selvolix.clothesrecommend.RecommendGroupActivity
import mobi.elmerio.selvolix.pk.vote.VoteItemView

/**
 * Shared animator update listener; [kind] selects what [target] is and how it is updated.
 */
internal class AnimatorUpdateDispatcher(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val h = target as LoadingStateHolder
                val p = animation.animatedValue as Float
                // p runs from 0 to 1, so the top margin goes from -slideDistance up to 0; for
                // example, slideDistance 100 and p 0.25 give -75.
                val offset = (h.slideDistance * (p - 1)).toInt()
                for (v in h.views) {
                    // Views whose params carry no margins are skipped rather than failing the
                    // cast.
                    val lp = v.getLayoutParams() as? ViewGroup.MarginLayoutParams ?: continue
                    lp.topMargin = offset
                    v.setLayoutParams(lp)
                }
                // Only the first view fades; the others just slide.
                if (!h.keepVisible) {
                    val anchor = h.views.first()
                    anchor.alpha = p
                }
            }

            1 -> {
                val host = target as com.applovin.exoplayer2.ui.b_2
                com.applovin.exoplayer2.ui.b_2.a(host, animation)
            }

            2 -> {
                val host = target as VoteItemView
                val expanding = host.layout_percent.layoutParams
                expanding.height = animation.animatedValue as Int
                // The panel is made visible on the first frame it is hidden, and requestLayout
                // lets the new height take effect.
                if (host.layout_percent.visibility == View.GONE) {
                    host.layout_percent.visibility = View.VISIBLE
                }
                host.layout_percent.requestLayout()
            }

            3 -> {
                (target as ReportDialogFragment).layout_report.top = animation.animatedValue as Int
            }

            4 -> {
                val dialog = target as RateAlertDialog
                // A null view is skipped, and a non-Int value sets top to 0.
                dialog.animatedView?.setTop(
                    animation.animatedValue.let { if (it is Int) it else 0 })
            }

            else -> {
                // Every kind above 4 treats the target as the recommend activity, which acts only
                // on the update where the loop is at frame 103.
                val activity = target as RecommendGroupActivity
                if (activity.binding.loadingAnimation.getFrame() == 103) {
                    if (activity.isGroupsReady && activity.isClothesReady && activity.isAvatarReady) {
                        // If all flags are set but the state has left LOADING, nothing changes.
                        if (activity.viewModel.groupState.value == GroupState.LOADING) {
                            val vm = activity.viewModel
                            vm.loadingFinished.setValue(true)
                            // setValue notifies active observers at once, so the state is checked
                            // again before it is replaced.
                            if (vm.groupState.value == GroupState.LOADING) {
                                vm.groupState.setValue(GroupState.RECOMMEND)
                            }
                            activity.binding.loadingAnimation.repeatCount = 0
                            activity.binding.loadingAnimation.setMinAndMaxFrame(104, 134)
                            activity.binding.loadingAnimation.playAnimation()
                        }
                    } else if (activity.binding.loadingAnimation.repeatCount != -1) {
                        // While anything is still loading, the 40–103 loop is started only once,
                        // because repeatCount -1 marks it as already looping.
                        activity.binding.loadingAnimation.setMinAndMaxFrame(40, 103)
                        activity.binding.loadingAnimation.repeatCount = -1
                        activity.binding.loadingAnimation.playAnimation()
                    }
                }
            }
        }
    }
}

// The recommend screen's loading Lottie and its three load flags (decoration, background, avatar
// preview), all of which must be set before the loop ends
private val app.databinding.MainPanelBaseBinding.loadingAnimation get() = lottieView
private val RecommendGroupActivity.isGroupsReady get() = decorationLoaded
private val RecommendGroupActivity.isClothesReady get() = backgroundLoaded
private val RecommendGroupActivity.isAvatarReady get() = tagsLoaded
