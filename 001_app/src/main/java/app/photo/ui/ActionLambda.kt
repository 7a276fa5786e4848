package app.photo.ui

import app.rewardvideo.RewardVideoInfo
import app.avatar4.Event
import kotlin.jvm.internal.Lambda

/** The reward-video controller's request under the name the dialog's actions use. */
private fun app.coin.ui.CoinPresenter.showRewardVideo(info: RewardVideoInfo) = onRequestDone(info)

// kind selects which dialog action this callback performs
class ActionLambda(val owner: StickerShareDialog, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            // Each action wraps Unit in a fresh Event, so observers see every tap even when the
            // posted payload is identical.
            0 -> return owner.viewModel.purchaseEvent.setValue(Event(Unit))
            1 -> return owner.viewModel.sendEvent.setValue(Event(Unit))
            2 -> return owner.viewModel.dismissEvent.setValue(Event(Unit))
            else -> {
                // Any kind besides 0 to 2 starts the reward video for the photo pose placement
                // instead of posting an event.
                owner.lifecycleHelper.controller.showRewardVideo(RewardVideoInfo("REWARD_VIDEO_ID_PHOTO_POSE"))
                return Unit
            }
        }
    }
}
