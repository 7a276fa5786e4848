/*
 * Dispatches one single-argument callback over several unrelated jobs, chosen by caseIndex:
 * dimming three share options for non-VIP users, submitting icon or text tab lists to their
 * adapters, running a background item action, firing a callback when two collections match in
 * size, claiming a task (behind an interstitial when needed) and running a function through
 * invokeCatching. holder, extra and callback are untyped and cast only inside invoke, so the types
 * each must have depend on caseIndex, and wrong types for the chosen index throw when invoke runs.
 * The result is always Unit.
 */
package app.sticker

import app.coin.viewmodel.CoinViewModel
import app.databinding.ThreeTextListBindingBase
import app.dispatch5.SwitchTask
import app.imageholder.AvatarTabAdapter
import app.imageholder.ImageConfigHolder
import app.share2.StickerAdapter
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.taskcenter.TaskCenterViewModel
import app.taskcenter.ui.TaskAdWrapper as TaskClaimHelper
import app.ads.TaskStateViewModel
import app.ads3.InterstitialAds
import app.queue.ErrorCheckerFactory
import kotlin.coroutines.CoroutineContext as ContextChain
import coroutines.CoroutineLauncher
import photo.model.BackgroundItem
import photo.ui.ActionLambda
import texttab.TextTabUIData as TextTabItemData
import photo.ui.itemAction
import kotlinx.coroutines.launch
import photo.ui.OverlayViewHolder
import texttab.TextTabAdapter
import texttab.TextTabViewModelHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

class StickerObserver2(
    val caseIndex: Int,
    val holder: Any?,
    val extra: Any?,
    val callback: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // Case 0 refreshes the sticker adapter first, then reads the VIP flag once and applies
            // that one value to all three text views of the binding.
            0 -> (holder as SharePopupFragment).also { fragment: SharePopupFragment ->
                (callback as StickerAdapter).notifyDataSetChanged()
                val isVip = fragment.getViewModel().isVip
                (extra as ThreeTextListBindingBase).also { binding: ThreeTextListBindingBase ->
                    binding.subtitleText.run {
                        isEnabled = isVip
                        // Non-VIP users get each view disabled and drawn at 30% opacity; VIP users
                        // get it enabled at full opacity.
                        alpha = if (isVip) 1.0f else 0.3f
                    }
                    binding.titleText.run {
                        isEnabled = isVip
                        alpha = if (isVip) 1.0f else 0.3f
                    }
                    binding.countText.run {
                        isEnabled = isVip
                        alpha = if (isVip) 1.0f else 0.3f
                    }
                }
            }

            1 -> {
                // The List cast is unchecked, so a list of another element type passes here and
                // fails only where its items are read.
                val items = arg as List<app.imageholder.IconTabData>
                // The SwitchTask built from the holder, recycler view and the same list is handed
                // to submitList along with that list.
                val task = SwitchTask(
                    2,
                    extra as ImageConfigHolder,
                    callback as RecyclerView,
                    items
                )
                (holder as AvatarTabAdapter).submitList(items, task)
            }

            2 -> (holder as CoinViewModel).let { viewModel: CoinViewModel ->
                viewModel.viewModelScope.launch {
                    viewModel.itemAction(extra as BackgroundItem, callback as OverlayViewHolder)
                }
            }

            3 -> {
                val holders = arg as MutableLiveData<Boolean?>
                // Only sizes are compared, not contents: 3 entries in both fires the callback, 2
                // against 3 does nothing.
                if ((holder as Set<*>).size == (extra as List<*>).size) {
                    (callback as Function1<Any?, Any?>).invoke(holders)
                }
            }

            4 -> {
                val item = arg as TaskItem
                // An interstitial is tried only when the source is task_center and the manager has
                // the item's task key; if either check fails the claim is made directly.
                val shouldShowAd =
                    TaskClaimHelper.source == "task_center" && TaskCenterManager.instance.hasTask(item.taskKey)
                val owner = holder as LifecycleOwner
                val taskStateViewModel = extra as TaskStateViewModel
                val taskCenterViewModel = callback as TaskCenterViewModel
                if (shouldShowAd) {
                    // The claim is not made here; an ActionLambda over the same owner, view models
                    // and item is handed to the ad call instead.
                    InterstitialAds.showInterstitialIfNeeded(
                        owner,
                        ActionLambda(
                            owner,
                            taskStateViewModel,
                            taskCenterViewModel,
                            item,
                            1
                        )
                    )
                } else {
                    TaskClaimHelper.onClaimClicked(
                        owner,
                        taskStateViewModel,
                        taskCenterViewModel,
                        item
                    )
                }
            }

            5 -> {
                val error = arg as Throwable
                // A non-null result of invokeCatching is passed with the callback's coroutine
                // context to the exception handler; a null result ends the case with nothing done.
                val action = ErrorCheckerFactory.invokeCatching(holder as Function1<Any?, Any?>, extra, null)
                if (action != null) {
                    CoroutineLauncher.handleCoroutineException(callback as ContextChain, action)
                }
            }

            else -> {
                // Every caseIndex not matched above, negative ones included, lands here and works
                // like case 1 but for text tabs.
                val textItems = arg as List<TextTabItemData?>
                val task = SwitchTask(
                    29,
                    extra as TextTabViewModelHolder,
                    callback as RecyclerView,
                    textItems
                )
                (holder as TextTabAdapter).submitList(textItems, task)
            }
        }
        return Unit
    }
}
