/*
 * Handles pose screen events for an ElementFragment host, with the action chosen by type: 0 is a
 * click on a pose or background row, 1 shows a toast, and any other type opens the coin-shortfall
 * dialog. Type 0 ignores clicks while the share model is processing. It then either hands a reward
 * pose to the share model or writes the clicked id into the activity-scoped ElementViewModel
 * selection, which ElementUpdater's list modes read. The other types only use the host's activity.
 */
package avatar.select.viewmodel

import app.dispatch3.AnalyticsLogger

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.coin2.InsufficientCoinDialog as CoinInsufficientFragment
import app.core.AppHelper as EventReporter
import mobi.elmerio.selvolix.R
import app.defaults.DefaultSets as RewardPoses
import app.minedex.ValidateViewModel as ShareViewModel
import app.dispatch3.AnalyticsLogger as Tracker
import avatar.select.viewmodel.ElementFragment as MineDexController
import androidx.lifecycle.ViewModelProvider
import uidata.ElementItem
import uidata.GroupItem
import uidata.ShopItem
import app.util7.ChallengeSelectionListener as ToastHelper

class PoseEventObserver(private val host: MineDexController, private val type: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when(type){
            0 -> {
                val this_ = host
                val item = o as ElementItem
                // extra builds a new ViewModelLazy on each access, but it resolves from the
                // activity's store, so every access yields the same ShareViewModel.
                val shareViewModel = this_.extra as ViewModelLazy<*>
                // Comparing against true makes a null isProcessing count as not processing.
                if (true == (shareViewModel.value as ShareViewModel).isProcessing.value){
                    return
                }
                Tracker.logEvent("pose_unit_click")
                when(item){
                    is GroupItem -> {
                        // Reward poses leave the selection unchanged; they are posted to
                        // rewardPoseClick instead.
                        if (RewardPoses.isRewardPose(item.stickerInfo)) {
                            (shareViewModel.value as ShareViewModel).rewardPoseClick.value = item
                            EventReporter.report("home_rewardpose_click")
                        }else{
                            // The logged value is the id up to its first dot ("a.b" gives "a"); an
                            // id with no dot is logged whole.
                            AnalyticsLogger.logEvent("App_MainPage_Pose_Item_Clicked", "PoseItem", item.poseId().substringBefore("."))
                            this_.elementViewModel().selectedPoseId.value = item.poseId()
                        }
                    }
                    is ShopItem -> {
                        AnalyticsLogger.logEvent("App_MainPage_Pose_Item_Clicked", "Background", item.backgroundId())
                        this_.elementViewModel().selectedBackgroundId.value = item.backgroundId()
                    }
                }
                return
            }
            1 ->{
                val this_ = host
                // Requires the host to be attached to a FragmentActivity; otherwise the cast
                // fails.
                ToastHelper.showToast((this_.activity as FragmentActivity).resources.getString(R.string.avatar_share_subs_dialog_coin_discount))
                return
            }
            else ->{
                // For this type the event value is the coin amount, passed to the dialog under
                // "coin_key" with "MineDex" as the origin.
                val level = o as Int
                val this_ = host
                this_.apply {
                    val args = Bundle()
                    args.putInt("coin_key", level)
                    args.putString("origin_key", "MineDex")
                    val fragment: Fragment = CoinInsufficientFragment()
                    fragment.arguments = args
                    val fm: FragmentTransaction =
                            (this.activity as FragmentActivity).supportFragmentManager.beginTransaction()
                    // Container id 0 adds the dialog fragment by tag only, without placing it in a
                    // view container.
                    fm.add(0, fragment, "CoinInsufficientFragment")
                    // commit is asynchronous and throws IllegalStateException if the activity has
                    // already saved its state.
                    fm.commit()
                }
                return
            }
        }
    }
}

// The pose page (ElementFragment) as the observer's host: the share model (the pose screen's own model) and the
// element model are the activity's, as the fragment's own activityViewModels are.
private val MineDexController.extra: ViewModelLazy<ShareViewModel>
    get() = ViewModelLazy(ShareViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
/**
 * Scoped to the activity, so this is the same ElementViewModel instance that other activity-scoped
 * users see.
 */
private fun MineDexController.elementViewModel() = ViewModelProvider(requireActivity())[ElementViewModel::class.java]

private fun EventReporter.report(event: String) = handleStyleIssue(event)
private fun RewardPoses.isRewardPose(info: mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo) = isLocked(info)
