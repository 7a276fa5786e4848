package app.dispatch

import android.view.View
import app.avatar.gallery.AvatarGalleryActivity
import app.collect.MapUtils
import app.home.VideoUnlockFragment
import app.home.ui.HomeViewDelegate
import app.photoeditor.background.PhotoToolsFragment
import app.task2.ActionRunnable
import app.taskcenter.TaskCenterFragment
import app.taskcenter2.RewardedTaskDialog
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity
import mobi.elmerio.selvolix.pk.challenge.CutPhotoActivity
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import app.avatar4.MediaSaver
import app.avatar4.MediaType2
import app.core.DialogHelper
import app.dispatch5.SwitchTask
import java.io.File
import kotlinx.coroutines.runBlocking
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditSharePreviewActivity

/**
 * One Runnable type for many delayed steps: kind picks the step and target is cast to the screen
 * that step belongs to, so a kind paired with another target throws ClassCastException when run.
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The page held for 500 ms becomes the current item, reported as onCreate does for
            // the first page.
            0 -> {
                val activity = target as PrivaRioPreviewActivity
                val item = activity.pagerAdapter?.getPrivaRioItem(activity.currentPageIndex)
                MapUtils.logEvent("photo_preview_page_show", "name", item?.title ?: "")
                activity.viewModel.currentPrivaRioItem.value = item
            }
            // The sticker list presenter's list work (an IndexedTask), posted by MultiCallback.
            1 -> (target as Runnable).run()
            // Half a second after the rewarded ad is ready, the coin center's watch-video button
            // replaces its spinner.
            2 -> app.coin.CoinCenterDialog.showWatchVideoButtons(target as app.coin.CoinCenterDialog)
            // The share preview's photo is saved (posted to the background once storage may be
            // written): the copy on screen goes into the gallery, then the save steps (SwitchTask
            // kind 0) run on the main thread; a failed copy only closes the progress dialog.
            4 -> {
                val activity = target as PhotoEditSharePreviewActivity
                val workPath = DialogHelper.getIntentExtra(activity, "KEY_NO_WATERMARK_CONTENT_PATH") ?: ""
                val shownPath = if (activity.watermarkRemoved) workPath else DialogHelper.getIntentExtra(activity, "KEY_WATERMARK_CONTENT_PATH") ?: ""
                runBlocking {
                    MediaSaver(shownPath, File(shownPath).name, MediaType2.PHOTO,
                        { SwitchTask(0, activity, workPath, shownPath).run() }, { activity.dismissLoadingDialog() }).save()
                }
            }
            // Queued at view creation and run on every reshow of the tools page.
            6 -> (target as PhotoToolsFragment).preloadAdapterAd()
            // A finished challenge task refreshes the list like the other task kinds, 300 ms late.
            7 -> (target as TaskCenterFragment).taskCenterViewModel.refreshTasks()
            // The match-win tip shown by showMatchWinTip goes away after 3 s.
            8 -> {
                val tip = (target as HomeViewDelegate).matchWinTip
                tip.clearAnimation()
                tip.visibility = View.GONE
            }
            // Setting the wallpaper failed: the failure tip of ActionRunnable type 0.
            11 -> ActionRunnable(0, target, 0).run()
            // The dialog closes once the chosen task's screen is on its way.
            12 -> (target as RewardedTaskDialog).dismissWithoutState()
            // After 3 s the crop screen may be left again even while the submission is pending.
            14 -> (target as CutPhotoActivity).submitting = false
            // Half a second after the rewarded ad is ready, its prompt replaces the spinner.
            15 -> (target as VideoUnlockFragment).showVideoReady()
            // No answer within a minute: the retry prompt.
            // A component ComponentHost dispatched, started on its executor; the goods sheet's pay step (ActionLambda
            // kind 17) under the same code.
            16 -> if (target is app.selvolix.dialog.PayConfirmSheet) target.showPayResult() else (target as app.core.ShareState).start()
            17 -> (target as AdapterLoadingView).disconnectProcess()
            // The gallery closes 200 ms after another avatar was chosen.
            22 -> (target as AvatarGalleryActivity).dismissAllowingStateLoss()
        }
    }
}
