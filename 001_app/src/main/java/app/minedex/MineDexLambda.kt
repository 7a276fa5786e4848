/*
 * Handles values delivered to the pose share screen's observers, one kind per mode, each applied
 * to the MineDexActivity it holds. Kind 0 loads a pose from a code or marks the screen ready, 1
 * hands a successful challenge submit back to the caller, 2 and 3 apply a picked pose or
 * background, 4 and 5 cover unlocking a locked pose by video, 6 shows a new avatar, 7 builds the
 * pose list, and 8, 9 and the rest adjust visibility and layout. The casts depend on the kind, so
 * an instance must only observe values of the type its mode expects, or invoke throws.
 */
package app.minedex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.list.AvatarListAdapter
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.defaults.DefaultSets
import app.home.VideoUnlockFragment
import uidata.GroupItem
import uidata.ShopItem
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import retrofit2.Response

class MineDexLambda(
    private val mode: Int,
    private val activity: MineDexActivity,
) : (Any?) -> Unit {

    // mode selects which observer of the pose share screen this instance serves
    override fun invoke(o1: Any?) {
        when (mode) {
            0 -> {
                val code = o1 as String?
                if (code != null && !code.isBlank()) {
                    activity.poseViewModel.viewModelScope.launch {
                        PoseLoadCoroutine(activity, code).run()
                    }
                } else {
                    activity.poseViewModel.readyState.value = true
                }
            }
            1 -> {
                val response = o1 as Response<SubmitChallengeInfo>?
                if (response == null) return
                if (!response.isSuccessful) return
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_Challenge_Submit_Success",
                    "Challenge",
                    "quick_pose_title",
                    "Country",
                    ScreenUtils.country(),
                    "from",
                    "challenge",
                )
                val info = response.body()
                // Result code -1 is Activity.RESULT_OK, and the caller gets the saved image's
                // local path and URL. A success with an empty body is still logged, but the screen
                // stays open.
                if (info != null) {
                    val intent = Intent()
                    intent.putExtra("image_path", info.localPath)
                    intent.putExtra("image_url", info.url)
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            2 -> {
                val selection = o1 as Triple<*, *, *>
                // Both pick kinds mark the pose as edited before redrawing: kind 2 reads the
                // second Triple element as a pose GroupItem, and kind 3 reads it as a background
                // ShopItem.
                activity.poseViewModel.setEdited(true)
                MineDexActivity.loadPoseImage(activity, selection.second as GroupItem)
            }
            3 -> {
                val selection = o1 as Triple<*, *, *>
                activity.poseViewModel.setEdited(true)
                MineDexActivity.showShareImage(activity, (selection.second as ShopItem).info)
            }
            4 -> {
                val item = o1 as GroupItem
                // Only a locked sticker opens VideoUnlockFragment, with unit_type 3 and the
                // sticker as arguments; tapping an unlocked item does nothing here.
                if (DefaultSets.isLocked(item.stickerInfo)) {
                    val info = item.stickerInfo
                    val args = Bundle()
                    args.putInt("unit_type", 3)
                    args.putParcelable("STICKER_ITEM", info)
                    val fragment = VideoUnlockFragment()
                    fragment.setArguments(args)
                    fragment.show(activity.supportFragmentManager)
                }
            }
            5 -> {
                // The video unlock page unlocked a pose: the locked pose tapped (kind 4) becomes the
                // selected one. Nothing is written when no pose waits.
                val value = activity.poseViewModel.currentPose.value as GroupItem? ?: return
                activity.poseDataViewModel.selectedPoseName.value = value.name()
            }
            6 -> {
                // The avatar must not be null, or the !! throws. The circle portrait is loaded
                // with sizes dp(50) and dp(0), and the challenge icon is left unchanged if loading
                // returns null.
                val data = (o1 as ClothesSelectionState?)!!
                PortraitLoader.loadCircleBitmap(
                    data,
                    ScreenUtils.dp(50),
                    ScreenUtils.dp(0),
                )?.let { activity.challengeIcon?.setImageBitmap(it) }
                activity.shareHelper.homeViewModel.avatarState.value = data
                // The pose list is built for this avatar (ElementUpdater kind 1).
                activity.getPoseDataViewModel().avatarInfo.value = data
            }
            7 -> {
                val list = o1 as List<GroupItem?>
                // Every new list replaces the adapter, and item clicks go to MineDexCallback mode
                // 3.
                val adapter = AvatarListAdapter(
                    list,
                    activity.poseViewModel,
                    MineDexCallback(activity, 3),
                )
                activity.poseList?.setAdapter(adapter)
                // With reverseLayout true, items are laid out from the bottom, so the first item
                // in the list sits at the bottom of the view.
                val layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    true,
                )
                activity.poseList?.setLayoutManager(layoutManager)
                activity.poseList?.setHasFixedSize(true)
            }
            8 -> {
                val visible = o1 as Boolean?
                activity.bottomActions?.setVisibility(
                    if (CoinViewModel.getInstance().isPriceFree()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
            }
            9 -> {
                val count = (o1 as Int?)!!
                // Example: a count of 3 hides the title and shows the hint and the text "3"; a
                // count of 0 or below brings the title back and hides the hint and the count.
                if (count > 0) {
                    activity.titleText?.setVisibility(View.GONE)
                    activity.hintText?.setVisibility(View.VISIBLE)
                    activity.countText?.setVisibility(View.VISIBLE)
                    activity.countText?.setText(count.toString())
                } else {
                    activity.titleText?.setVisibility(View.VISIBLE)
                    activity.hintText?.setVisibility(View.GONE)
                    activity.countText?.setVisibility(View.GONE)
                }
            }
            else -> {
                val visible = o1 as Boolean
                // Only true changes the layout: the banner is hidden, the preview gets 24 dp top
                // and bottom margins, its container's vertical bias is set, and requestLayout
                // applies each change. false leaves the views as they are, so a true is never
                // undone here.
                if (visible) {
                    activity.bannerLayout?.setVisibility(View.GONE)
                    val params = activity.previewImage?.getLayoutParams() as ConstraintLayout.LayoutParams
                    params.topMargin = ScreenUtils.dp(24)
                    params.bottomMargin = ScreenUtils.dp(24)
                    activity.previewImage?.requestLayout()
                    val layoutParams = activity.previewLayout?.getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.verticalBias = 0.5047f
                    activity.previewLayout?.requestLayout()
                }
            }
        }
    }

}
