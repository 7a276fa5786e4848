/*
 * One queued home-page popup, where taskType chooses the popup: 0 multi-face, 1 peripheral goods,
 * 2 daily sign-in, 3 rate alert, 4 recommendations, and any other value the rewarded-task dialog.
 * shouldShow holds the visibility gates, and prepare sends types 0, 2, 4 and the default case back
 * to it. Type 1 is decided in prepare, which also loads the goods settings into GoodsConstants,
 * and type 3 asks AppHelpers. execute checks again that the fragment still has an activity before
 * it shows anything. State is shared through GoodsConstants, MultiFaceUtils.showDialog, preference
 * flags and MainActivity.wasFromNotification.
 */
package app.mainpage

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.animation2.MultiFaceDialog
import app.animation2.MultiFaceUtils
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.selvolix.dialog.PeripheralGoodDialog
import app.config.ConfigLoader
import app.coin.price.CoinViewModel
import app.core.AppHelper
import app.core.AppHelpers
import app.core.IssueAccessTracker
import app.dailyreward.DailySignHelper
import app.diy.sticker.ScreenObserver
import app.goods.GoodsConstants
import app.issue.IssueBridge
import app.mainactivity.tasks.MainActivityTask
import app.model.PoseInfo
import app.prefs.PreferenceUtils
import app.ratealert.AvatarBitmapLoader
import app.ratealert.RateAlertDialog
import app.ratealert.RateAlertState
import app.taskcenter2.RewardedTaskDialog
import app.tasks.TaskCenterManager
import app.utils.QueuedTask
import coroutines.CoroutineLauncher
import recommendation.RecommendationType as ImageSource
import mobi.elmerio.selvolix.activity.MainActivity
import app.mainpage.HomeEventTask as ClothesImageLoader

class FragmentHolder(homeFragment: HomeFragment, taskType: Int) :
    QueuedTask {
    /**
     * Chooses the branch in shouldShow, prepare and execute alike.
     */
    val taskType: Int
    private val homeFragment: HomeFragment
    /**
     * Read-only access to the held fragment, for collaborators that receive this holder, such as
     * the ScreenObserver built in execute.
     */
    val fragment: HomeFragment get() = homeFragment

    init {
        this.homeFragment = homeFragment
        this.taskType = taskType
    }

    override fun shouldShow(): Boolean {
        // shouldShow returns false for types 1 and 3 outright; those two are gated only through
        // prepare.
        when (taskType) {
            0 -> {
                if (homeFragment.isHidden || AbTestFlags.isPopupDisabled() || !AvatarUtils.isInAdvancedTestGroup() || MultiFaceUtils.showDialog) {
                    return false
                }
                // The flag is set in memory and in preferences before returning true, so asking is
                // enough to mark the dialog as shown. For example, the first call returns true and
                // the next returns false. Because prepare routes type 0 here, preparing the task
                // uses up the one-time show.
                MultiFaceUtils.showDialog = true
                PreferenceUtils.putBoolean(MultiFaceUtils.keyPrefix, "showDialog", true)
                return true
            }

            1 -> return false
            2 -> {
                // The host is cast to MainActivity after the null check, so any other host type
                // throws ClassCastException.
                if (homeFragment.activity == null || homeFragment.isHidden || AbTestFlags.isPopupDisabled() ||
                    !(homeFragment.activity as MainActivity).isReadyForPopup()
                ) {
                    return false
                }
                // When the price is free the answer is false. Otherwise signInType is refreshed
                // first, and sign-in types 1 to 4 all defer to
                // TaskCenterManager.shouldShowSignIn(), while any other type gives false.
                val shouldShowDailySign = if (!CoinViewModel.getInstance().isPriceFree()) {
                    DailySignHelper.refreshSignInType()
                    when (DailySignHelper.signInType) {
                        1 -> TaskCenterManager.shouldShowSignIn()
                        2 -> TaskCenterManager.shouldShowSignIn()
                        3 -> TaskCenterManager.shouldShowSignIn()
                        4 -> TaskCenterManager.shouldShowSignIn()
                        else -> false
                    }
                } else {
                    false
                }
                return shouldShowDailySign
            }

            3 -> return false
            4 -> {
                // Because && binds tighter than ||, this rejects when the fragment is hidden,
                // popups are disabled, or none of gallery, photo and clothes can be recommended.
                // One recommendable source is enough to pass.
                if (homeFragment.isHidden || AbTestFlags.isPopupDisabled() || !AppHelper.canRecommend(
                        ImageSource.GALLERY
                    ) && !AppHelper.canRecommend(ImageSource.PHOTO) && !AppHelper.canRecommend(
                        ImageSource.CLOTHES
                    )
                ) {
                    return false
                }
                return true
            }

            else -> {
                // The reset runs before the checks, so the two daily preference flags below are
                // read after any reset it makes.
                TaskCenterManager.resetCoinTaskIfNeeded()
                // Every condition must be clear: a MainActivity ready for popups, a non-free
                // price, neither daily flag set, and a total reward above 0. For example, a total
                // reward of 0 alone returns false.
                if (homeFragment.activity == null || homeFragment.isHidden || AbTestFlags.isPopupDisabled() || !(homeFragment.activity as MainActivity)
                        .isReadyForPopup() || CoinViewModel.getInstance()
                        .isPriceFree() || PreferenceUtils.getBoolean(
                        "CoinTask",
                        "isTaskCenterShownToday",
                        false
                    ) || PreferenceUtils.getBoolean(
                        "CoinTask",
                        "isTaskDialogShownToday",
                        false
                    ) || TaskCenterManager.getTotalReward() <= 0
                ) {
                    return false
                }
                return true
            }
        }
    }

    override fun prepare(): Boolean {
        when (taskType) {
            1 -> return when {
                // The goods popup needs showCount above 2, so a count of 3 passes and a count of 2
                // does not.
                homeFragment.isHidden || AbTestFlags.isPopupDisabled() || homeFragment.showCount <= 2 -> {
                    false
                }

                else -> {
                    // If GoodsConstants.fetched is already true the loading block is skipped and
                    // the result stays false.
                    var preparePeripheralData = false
                    if (!GoodsConstants.fetched) {
                        // IssueAccessTracker.accessed is set before each issue read.
                        IssueAccessTracker.accessed = true
                        GoodsConstants.itemName = IssueBridge.getStringFromIssue(
                            "issue-84rt037tv",
                            "item_name",
                            "Null"
                        )
                        // The previous price is captured before it is overwritten, so the price
                        // strings below are rebuilt only when the fetched value differs.
                        val itemPrice = GoodsConstants.itemPrice
                        IssueAccessTracker.accessed = true
                        GoodsConstants.itemPrice = IssueBridge.getStringFromIssue(
                            "issue-84rt037tv",
                            "item_price",
                            "low"
                        )
                        // Ready only when the fetched name is non-empty and is not the "Null"
                        // default passed to the read above.
                        preparePeripheralData =
                            !TextUtils.isEmpty(GoodsConstants.itemName) && "Null" != GoodsConstants.itemName
                        if (preparePeripheralData) {
                            val previewPoseMap = GoodsConstants.previewPoseMap
                            // The pose tables are filled only while previewPoseMap is empty, so
                            // repeated prepares add nothing twice. posePositions is filled only
                            // together with that first fill and also holds poses that no preview
                            // maps to.
                            if (previewPoseMap.isEmpty()) {
                                previewPoseMap["previewphoto9"] = "pose10.yaml"
                                previewPoseMap["previewphoto10"] = "pose2.yaml"
                                previewPoseMap["previewphoto8"] = "pose3.yaml"
                                previewPoseMap["previewphoto31"] = "pose9.yaml"
                                previewPoseMap["previewphoto29"] = "pose12.yaml"
                                previewPoseMap["previewphoto12"] = "pose15.yaml"
                                val posePositions = GoodsConstants.posePositions
                                posePositions["pose2.yaml"] = PoseInfo(-4.0f, 5.5f, 0.0f, 400, 787)
                                posePositions["pose3.yaml"] =
                                    PoseInfo(-82.5f, -18.0f, 0.0f, 475, 934)
                                posePositions["pose9.yaml"] = PoseInfo(6.0f, -16.5f, 0.0f, 412, 845)
                                posePositions["pose10.yaml"] =
                                    PoseInfo(-2.55f, 0.99f, 1.47f, 538, 749)
                                posePositions["pose12.yaml"] =
                                    PoseInfo(-9.17f, -23.64f, -14.99f, 749, 973)
                                posePositions["pose15.yaml"] =
                                    PoseInfo(-19.0f, 32.5f, 0.0f, 452, 733)
                                posePositions["pose17.yaml"] =
                                    PoseInfo(-22.0f, 93.5f, 0.0f, 518, 839)
                                posePositions["pose23.yaml"] =
                                    PoseInfo(-23.0f, 35.5f, 0.0f, 498, 753)
                                posePositions["pose41.yaml"] =
                                    PoseInfo(63.0f, 123.5f, 0.0f, 632, 1015)
                            }
                            val stickerNames = GoodsConstants.stickerNames
                            // Filled only when empty, and the list keeps the order added here.
                            if (stickerNames.isEmpty()) {
                                stickerNames.add("sticker_new_001.yaml")
                                stickerNames.add("sticker_new_032.yaml")
                                stickerNames.add("sticker_new_014.yaml")
                                stickerNames.add("sticker_new_026.yaml")
                                stickerNames.add("sticker_new_009.yaml")
                                stickerNames.add("sticker_new_037.yaml")
                                stickerNames.add("sticker_new_002.yaml")
                                stickerNames.add("sticker_new_010.yaml")
                                stickerNames.add("sticker_new_028.yaml")
                                stickerNames.add("sticker_new_045.yaml")
                                stickerNames.add("sticker_new_015.yaml")
                                stickerNames.add("sticker_new_024.yaml")
                                stickerNames.add("sticker_new_029.yaml")
                                stickerNames.add("sticker_new_049.yaml")
                                stickerNames.add("sticker_new_033.yaml")
                                stickerNames.add("sticker_new_034.yaml")
                                stickerNames.add("sticker_new_006.yaml")
                                stickerNames.add("sticker_new_005.yaml")
                                stickerNames.add("sticker_new_030.yaml")
                                stickerNames.add("sticker_new_051.yaml")
                                stickerNames.add("sticker_new_050.yaml")
                                stickerNames.add("sticker_new_046.yaml")
                                stickerNames.add("sticker_new_052.yaml")
                                stickerNames.add("sticker_new_008.yaml")
                                stickerNames.add("sticker_new_022.yaml")
                                stickerNames.add("sticker_new_041.yaml")
                                stickerNames.add("sticker_new_036.yaml")
                                stickerNames.add("sticker_new_020.yaml")
                                stickerNames.add("sticker_new_012.yaml")
                                stickerNames.add("sticker_new_044.yaml")
                                stickerNames.add("sticker_new_017.yaml")
                                stickerNames.add("sticker_new_007.yaml")
                                stickerNames.add("sticker_new_042.yaml")
                                stickerNames.add("sticker_new_011.yaml")
                                stickerNames.add("sticker_new_038.yaml")
                                stickerNames.add("sticker_new_047.yaml")
                                stickerNames.add("sticker_new_040.yaml")
                                stickerNames.add("sticker_new_031.yaml")
                                stickerNames.add("sticker_new_039.yaml")
                            }
                            // "low" picks the lower price set, and any other fetched value picks
                            // the higher one. For example, a previous "low" and a fetched "high"
                            // rewrite price1 from $9.95 to $19.95.
                            if (itemPrice != GoodsConstants.itemPrice) {
                                if ("low" == GoodsConstants.itemPrice) {
                                    GoodsConstants.price1 = "$9.95"
                                    GoodsConstants.price2 = "$29.95"
                                    GoodsConstants.price3 = "$59.95"
                                    GoodsConstants.price4 = "$39.95"
                                    GoodsConstants.price5 = "$99.95"
                                } else {
                                    GoodsConstants.price1 = "$19.95"
                                    GoodsConstants.price2 = "$39.95"
                                    GoodsConstants.price3 = "$99.95"
                                    GoodsConstants.price4 = "$59.95"
                                    GoodsConstants.price5 = "$159.95"
                                }
                            }
                        }
                    }
                    preparePeripheralData
                }
            }

            2 -> {
                // Type 2 prepare runs the sign-in gate again.
                return shouldShow()
            }

            3 -> {
                // Type 3 prepare leaves the decision to AppHelpers.shouldShowRateAlert(3).
                return AppHelpers.shouldShowRateAlert(3)
            }

            else -> return shouldShow()
        }
    }

    override fun execute() {
        when (taskType) {
            0 -> {
                if (homeFragment.activity != null) {
                    MultiFaceDialog().showSafely(homeFragment.requireActivity().supportFragmentManager)
                }
            }

            1 -> {
                if (homeFragment.activity != null) {
                    // Item names map to dialog types 1 to 5 as written, and any other name gives
                    // 0.
                    val itemType = when (GoodsConstants.itemName) {
                        "T-shirt" -> 1
                        "Figurine" -> 3
                        "Portraits" -> 4
                        "Frame" -> 5
                        "Avator" -> 2
                        else -> 0
                    }

                    PeripheralGoodDialog().apply {
                        arguments = Bundle().apply {
                            putInt("dialog_type_key", itemType)
                        }
                        showSafely(homeFragment.parentFragmentManager)
                    }
                }
            }

            2 -> {
                if (homeFragment.activity != null) {
                    // The -1 values stay in place when the fragment has no view, so the sign-in
                    // fragment gets no cover position.
                    val intArray = intArrayOf(-1, -1, -1, -1)
                    if (homeFragment.view != null) {
                        val rect = homeFragment.pageDelegate.getCoverView()
                        // The first entry is the cover's distance from the right screen edge. For
                        // example, a screen width of 1080 and rect.right of 1000 give 80.
                        intArray[0] = ScreenUtils.getScreenWidth() - rect.right
                        intArray[1] = rect.top
                        intArray[2] = rect.width
                        intArray[3] = rect.height
                    }
                    val activity = homeFragment.activity
                    // The notification flag is used up here, so only the first sign-in display
                    // after a notification reports "push".
                    val entry = if (activity is MainActivity && activity.wasFromNotification) {
                        activity.wasFromNotification = false
                        "push"
                    } else {
                        "session"
                    }
                    DailySignHelper.showDailySignFragment(
                        homeFragment.requireActivity().supportFragmentManager, entry, intArray[0], intArray[1], intArray[2],
                        intArray[3]
                    )
                }
            }

            3 -> {
                // The config map RateAlert → AlertChance → isHomeBonusOpen picks the bonus flow;
                // otherwise the plain RateAlertDialog is shown.
                if (ConfigLoader.config.getMap("RateAlert").getMap("AlertChance")
                        .getBoolean("isHomeBonusOpen") && homeFragment.activity != null
                ) {
                    val rateAlertState = ViewModelProvider(homeFragment.requireActivity())
                        .get(RateAlertState::class.java)

                    // The observer is tied to the view lifecycle, so viewLifecycleOwner throws if
                    // the fragment has no view at this point.
                    rateAlertState.avatarBitmap.observe(homeFragment.viewLifecycleOwner, ScreenObserver(this, 1))

                    val context: Context = homeFragment.requireContext()

                    // Load the avatar data only when it is not loaded yet
                    if (rateAlertState.loadedAvatar.value == null) {
                        // The load runs in the ViewModel's scope, so it is tied to the
                        // activity-scoped state and not to this fragment.
                        CoroutineLauncher.launch(
                            rateAlertState.viewModelScope,
                            null,
                            0,
                            AvatarBitmapLoader(context, rateAlertState, null),
                            3
                        )
                    }
                } else {
                    // The fallback dialog is shown only while the fragment is added, and it
                    // carries origin 3.
                    if (homeFragment.isAdded) {
                        val rateAlertDialog = RateAlertDialog()
                        val bundle = Bundle()
                        bundle.apply {
                            putInt("origin", 3)
                        }
                        rateAlertDialog.arguments = bundle
                        rateAlertDialog.show(homeFragment.parentFragmentManager, "RateAlertDialog")
                    }
                }
            }

            4 -> {
                if (homeFragment.activity != null && (homeFragment.activity as MainActivity).isReadyForPopup()) {
                    // Sources are tried in the order clothes, gallery, photo. Each one is posted
                    // after 800 / 2 = 400 ms.
                    if (AppHelper.canRecommend(ImageSource.CLOTHES)) {
                        homeFragment.handler.postDelayed(
                            ClothesImageLoader(homeFragment, 3),
                            800 / 2.toLong()
                        )
                    } else if (!AppHelper.canRecommend(ImageSource.CLOTHES) && AppHelper.canRecommend(ImageSource.GALLERY)) {
                        homeFragment.handler.postDelayed(
                            ClothesImageLoader(homeFragment, 4),
                            800 / 2.toLong()
                        )
                    } else if (!homeFragment.isHidden && !AppHelper.canRecommend(ImageSource.CLOTHES) && !AppHelper.canRecommend(
                            ImageSource.GALLERY
                        ) && AppHelper.canRecommend(ImageSource.PHOTO)
                    ) {
                        // The photo path checks its conditions again, adds the home-tab and popup
                        // checks, and posts to the activity's handler instead of the fragment's.
                        val activity = homeFragment.activity as MainActivity
                        val isReadyForPopup =
                            !AbTestFlags.isPopupDisabled() &&
                                activity.uiDelegate.isHomeTab() && !AppHelper.canRecommend(
                                ImageSource.CLOTHES
                            ) && !AppHelper.canRecommend(
                                ImageSource.GALLERY
                            ) && AppHelper.canRecommend(ImageSource.PHOTO)
                        if (isReadyForPopup) {
                            activity.handler.postDelayed(
                                MainActivityTask(activity, 4),
                                800 / 2.toLong()
                            )
                        }
                    }
                }
            }

            else -> {
                // show the task dialog at session start
                if (homeFragment.activity != null) {
                    RewardedTaskDialog().apply {
                        arguments = Bundle().apply {
                            putBoolean("is_from_session_start", true)
                        }
                        showSafely(homeFragment.requireActivity().supportFragmentManager)
                    }


                }
            }
        }
    }
}

/** Shows the dialog once; its transaction allows state loss. */
private fun app.ui2.BaseDialogFragment.showSafely(fragmentManager: androidx.fragment.app.FragmentManager) = showDialogFragment(fragmentManager)
