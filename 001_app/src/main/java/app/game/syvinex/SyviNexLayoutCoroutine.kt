/*
 * Builds the full-screen avatar layer view on Main, then picks the page to show and caches a pose
 * image. The layer view replaces whatever panelThree holds; then loading is hidden and the game
 * flag is set. Which page appears depends on the game switch and three stored flags: is_game_win,
 * is_game_ready_clicked and is_next_challenge_clicked. The first run stores a selection state in
 * viewModel.pendingLoad, and later runs reuse it for the pose preload.
 */
package app.game.syvinex

import android.view.View
import app.avatar.render.AvatarUtils
import app.avatar3.AvatarUnitState as ClothesUnitState
import app.avatar3.ImageOptions
import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter
import app.core.AnalyticsState
import app.core.ShopUtils as BillingHolder
import app.renrimex.GameDistributeDialog
import app.selrodex.GlideRequestManager
import app.clothes.ClothesListResult
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.sticker.source.StickerSourceFactory
import app.transform.CenterCropTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.game.RenriMexActivity
import java.io.File

internal class SyviNexLayoutCoroutine(
    private val activity: RenriMexActivity,
    private val selection: ClothesSelectionState,
    private val clothesList: List<ClothesUnitState>,
    private val clothesListResult: ClothesListResult?
) {
    suspend fun run() {
            val layoutState = CoinPresenter(20)
            // createLayerView reads the layers from host and the feature config from binding.
            layoutState.host = clothesList
            layoutState.binding = clothesListResult
            val options = ImageOptions()
            options.apply(activity.scale, activity.canvasHeight, activity.canvasWidth)
            val fullScreenLayout = AnalyticsState.createLayerView(activity, layoutState, options)
            // If createLayerView returns null, the old panel contents stay in place.
            if (fullScreenLayout != null) {
                if (activity.binding.panelThree.childCount > 0) {
                    activity.binding.panelThree.removeAllViews()
                }
                activity.binding.panelThree.addView(fullScreenLayout)
            }
            activity.hideLoading()
            // This is set after the layout is attached and loading is hidden, before any page or
            // dialog opens.
            BillingHolder.isReady = true
            // When the switch is on, the new-user guide is shown and none of the flag branches
            // run.
            if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
                activity.showNewUserGuide()
            } else if ((PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_win",
                    false
                ) && PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_next_challenge_clicked",
                    false
                )) || !PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_ready_clicked",
                    false
                )
            ) {
                // This branch is reached after a win followed by next-challenge, or whenever ready
                // was never clicked; the dialog opens over the background image.
                val gameDistributeDialog = GameDistributeDialog()
                gameDistributeDialog.showDialogFragment(activity.supportFragmentManager)
                activity.setViewsVisible(false, true)
                activity.binding.backgroundImage.visibility = View.VISIBLE
            } else if (PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_win",
                    false
                ) && !PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_next_challenge_clicked",
                    false
                )
            ) {
                // Here ready was clicked, so a win not yet followed by next-challenge shows the
                // victory page.
                activity.showVictoryPage(false)
            } else if (!PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_win",
                    false
                ) && PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_ready_clicked",
                    false
                )
            ) {
                // With ready clicked and no win, the failure page shows. Checked case by case,
                // every flag combination reaches one of these three branches when the switch is
                // off.
                activity.showFailurePage(false)
            }
            var clothesState: ClothesSelectionState? = null
            val viewModel = activity.viewModel
            // Only the first run stores a state, built by ClothesSelectionState.copy. Later runs
            // read that stored state back, so the pose below is built from it rather than from the
            // current selection.
            if (viewModel.pendingLoad.value == null) {
                clothesState = ClothesSelectionState.copy(selection)
                viewModel.pendingLoad.value = clothesState!!
            } else {
                clothesState = viewModel.pendingLoad.value as ClothesSelectionState?
            }
            val poseFile = File(AvatarUtils.getTempFilePath("pose26.yaml"))
            // The pose preload is skipped once the pose26.yaml temp file exists.
            if (!poseFile.exists() && clothesState != null) {
                val data =
                    StickerSourceFactory.createPoseSource(clothesState)
                (Glide.with(activity) as GlideRequestManager)
                    .loadAny(data)
                    .priority(Priority.HIGH)
                    .transform(CenterCropTransform.FULL_IMAGE)
                    .override(600, 600)
                    .preload()
            }
    }
}

// The read-once flag of the game switch (issue-84rt00ds7) under the name used here.
private var BillingHolder.isReady: Boolean
    get() = gameEnabled
    set(value) { gameEnabled = value }

// The render scale and canvas size, given height first as the layer builder passes them.
private fun ImageOptions.apply(scale: Float, height: Int, width: Int) = configure(scale, width, height)
