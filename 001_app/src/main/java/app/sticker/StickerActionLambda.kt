/*
 * Maps a mode number to one action of the sticker share popup. Most modes fire a one-shot Event on
 * the popup's view model. Others open the VIP or coin page or the store, or request a rewarded
 * video, and modes 5 to 7 first set the share type to PNG, GIF or MP4. Any mode outside 0 to 10
 * shows a toast with the show_message_text string.
 */
package app.sticker

import mobi.elmerio.selvolix.R
import app.util6.Analytics2
import app.di.BaseApplication
import app.issue.IssueBridge
import app.tasks.TaskCenterManager
import app.avatar4.Event
import app.avatar4.ScreenUtils as StickerUtils
import app.rewardvideo.RewardVideoInfo
import app.util7.ChallengeSelectionListener
import app.utils.TextFilterUtils

class StickerActionLambda(
    private val owner: SharePopupFragment,
    private val mode: Int
) : () -> kotlin.Unit {

    override fun invoke() {
        when (mode) {
            0 -> owner.getViewModel().insufficientEvent.setValue(Event(Unit))
            1 -> owner.getViewModel().stickerEvent.setValue(Event(Unit))
            // Modes 2 and 3 take the same action.
            2 -> owner.openVipOrCoinPage()
            3 -> owner.openVipOrCoinPage()
            4 -> {
                Analytics2.logEvent("coininsuff_store_click")
                StickerUtils.openStore(owner.requireActivity())
            }
            5 -> {
                val viewModel = owner.getViewModel()
                // The type is set before the event fires, so observers that read it on the event
                // see the new type.
                viewModel.setShareType(SaveType.PNG)
                viewModel.shareTypeEvent.setValue(Event(Unit))
            }
            6 -> {
                val viewModel = owner.getViewModel()
                viewModel.setShareType(SaveType.GIF)
                viewModel.shareTypeEvent.setValue(Event(Unit))
            }
            7 -> {
                val viewModel = owner.getViewModel()
                viewModel.setShareType(SaveType.MP4)
                viewModel.shareTypeEvent.setValue(Event(Unit))
            }
            8 -> owner.getViewModel().fatalEvent.setValue(Event(Unit))
            9 -> {
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_StickerPage_CoinInsufficientAlert_Button_Clicked",
                    "Type",
                    "Rewardedvideo"
                )
                // Hands a RewardVideoInfo with the default share-sticker id to the launcher's
                // controller.
                owner.getLauncher().controller.onRequestDone(RewardVideoInfo("REWARD_VIDEO_ID_SHARE_STICKER_DEFAULT"))
            }
            10 -> {
                val taskCenter = TaskCenterManager.getInstance()
                TextFilterUtils.functionLogged = true
                // The issue flag picks which task is counted; its default is false, so
                // ShareStickerTask is counted when the lookup fails or errs.
                if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
                    taskCenter.incrementTask("SaveShareSticker")
                } else {
                    taskCenter.incrementTask("ShareStickerTask")
                }
                // The share click event follows the task count whichever task was counted.
                owner.getViewModel().shareClickEvent.setValue(Event(Unit))
            }
            else -> {
                val utils = ChallengeSelectionListener.getInstance()
                utils.showToastText(BaseApplication.instance.getResources().getString(R.string.show_message_text), false)
            }
        }
    }
}
