/*
 * Runs one of thirty small screen actions, chosen by the integer kind, against a single target
 * object. Each branch casts target to the type it expects and either acts on it and returns Unit,
 * or builds and returns a value: a data item, a Paint, an animator, a view model, LiveData or the
 * target itself. A kind paired with the wrong target type throws ClassCastException at the cast,
 * so each caller must create the action with a matching pair. The companion's two launch helpers
 * log a line and then start an activity unless the intent is null. The private extensions at the
 * end expose other classes' members under the names the branches use.
 */
package app.dispatch

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import app.avatar4.ScreenUtils
import app.avatareditor.AvatarEditorHelper
import app.selvolix.dialog.PayConfirmSheet
import app.ui2.BaseDialogFragment
import app.challenge.ChallengeDialogFragment
import app.challenge.ChallengeInfoFragment
import app.challenge.WorkPagerFragment
import app.coin.ClaimDoubleDialog
import app.coin.price.CoinViewModel
import app.core.AnalyticsState
import app.core.AppHelpers
import app.core.AppUtils
import app.vote.ChallengeDetailHolder
import app.vote.ReportDialogFragment
import app.dispatch5.PhotoShareViewModel
import app.editor.AnimatorHolder
import app.avatar.gallery.AvatarGalleryActivity
import app.guide.GuideDialogFragment
import app.issue.IssueBridge
import app.photo.preview.ChallengeRewardFragment
import app.photo.preview.RewardClaimFragment
import app.photoedit.ChallengePhotoPresenter
import app.photoeditor.background.PhotoToolsFragment
import app.picker.AvatarPicker
import app.avatar.listener.ReportViewModel
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.rewards.ChallengeRewardItem
import app.taskcenter.TaskCenterViewModel
import app.taskcenter2.RewardedTaskDialog
import app.coin.CommonTitleBarObserver as TitleBarHost
import app.ui.binding.BindingHolder
import challenge.photo.ChallengePhotoUtils
import app.collect.MapUtils
import com.safedk.android.utils.Logger
import reward.RewardClaimStore

import mobi.elmerio.selvolix.coin.diamond.DiamondCenterActivity
import mobi.elmerio.selvolix.coin.fragment.CommonTitleBarFragment
import mobi.elmerio.selvolix.debug.language.LanguageChooseActivity
import mobi.elmerio.selvolix.photoeditor.privario.preview.PrivaRioPreviewActivity
import mobi.elmerio.selvolix.photoeditor.photoshare.PhotoEditShareActivity
import mobi.elmerio.selvolix.photoeditor.tools.PhotoBackgroundActivity
import mobi.elmerio.selvolix.pk.challenge.ChallengeActivity
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.profile.WorkNotApproveActivity
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import mobi.elmerio.selvolix.pk.voting.HandilyWorkVoteResultActivity

/** Zero-argument action whose behaviour is chosen by [kind]; [target] is the object it acts on. */
class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Kinds 2, 3, 5, 6, 21 and 24 return a value, and every other branch returns Unit. Any kind
     * outside 0 to 28 reaches the else branch, which needs a GuideDialogFragment target.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val privaRioPreviewActivity = target as PrivaRioPreviewActivity
                // If the pager adapter is null or has no item at the current page, no screen is
                // opened and the branch still returns Unit.
                val privaRioItem = privaRioPreviewActivity.pagerAdapter
                    ?.getPrivaRioItem(privaRioPreviewActivity.binding.viewPager.currentItem)
                if (privaRioItem != null) {
                    val params = hashMapOf<String, Any?>(
                        "name" to privaRioItem.name,
                        "entry" to "preview",
                        "isPeople" to if (privaRioItem.isPeople) "people" else "non-people"
                    )
                    params.size
                    // The festival, home and system-photo flags are always false here, and only
                    // the people flag varies with the item.
                    val bundle = Bundle()
                    bundle.putBoolean("IS_PHOTO_EDIT_FROM_HOME", false)
                    bundle.putBoolean("IS_PHOTO_EDIT_CONTAINS_PEOPLE", privaRioItem.isPeople)
                    bundle.putBoolean("isFestival", false)
                    bundle.putBoolean("isFestivalBackground", false)
                    bundle.putBoolean("is_system_photo", false)
                    // Origin is copied from the launching intent only when a category is also set,
                    // so an Origin without a category is not passed on.
                    val category = privaRioPreviewActivity.category
                    if (category != null) {
                        bundle.putString("category", category)
                        val extras = privaRioPreviewActivity.intent.extras
                        if (extras != null) {
                            val origin = extras.getString("Origin")
                            if (origin != null) {
                                bundle.putString("Origin", origin)
                            }
                        }
                    }
                    // Request code 100 must match what PrivaRioPreviewActivity checks in its
                    // result handler.
                    safeStartActivityForResult(
                        privaRioPreviewActivity,
                        ScreenUtils.createEditIntent(privaRioPreviewActivity, privaRioItem.templatePath, bundle),
                        100
                    )
                }
                Unit
            }
            1 -> {
                (target as DiamondCenterActivity).finish()
                Unit
            }
            2 -> {
                // A null intent or a missing extra both fall back to ChallengeItemData.EMPTY, so
                // kind 2 never returns null.
                val intent = (target as ChallengePhotoPresenter).activity.intent
                val challengeItemData = intent?.getParcelableExtra<ChallengeItemData>("active_challenge_item")
                challengeItemData ?: ChallengeItemData.EMPTY
            }
            3 -> {
                // Kind 3 ignores target, which may be anything including null, and returns a fresh
                // stroke paint with round caps and a 30-pixel width on each call.
                val paint = Paint(1)
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                paint.color = -65536
                paint.strokeWidth = 30.0f
                paint
            }
            4 -> {
                val claimDoubleDialog = target as ClaimDoubleDialog
                // Only these three chance names log an event. Any other name logs nothing, but the
                // dialog is dismissed in every case.
                when (claimDoubleDialog.chanceName) {
                    "App_DailyRewardDouble_Native" ->
                        app.dispatch3.AnalyticsLogger.logEvent("App_FirstOpen_DoubleRewardAlert_CloseButton_Clicked")
                    "App_ShoppingCart_Insufficient_Native" ->
                        app.dispatch3.AnalyticsLogger.logEvent("App_ClothEdit_SaveSuccess_DoubleBonusAlert_OK_Clicked")
                    "App_TaskCenter_ClaimDouble_Native" ->
                        app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_DoubleRewardAlert_CloseButton_Clicked")
                }
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // host's state has been saved.
                claimDoubleDialog.dismissAllowingStateLoss()
                Unit
            }
            // ViewModelProvider returns the view model scoped to the activity, so repeated calls
            // give the same PhotoShareViewModel instance.
            5 -> ViewModelProvider(target as PhotoEditShareActivity).get(PhotoShareViewModel::class.java)
            6 -> {
                val animatorHolder = target as AnimatorHolder
                // If either reference yields null, an empty ObjectAnimator with no target is
                // returned. Callers therefore always receive an animator and never null.
                val view = animatorHolder.viewRef.get()
                if (view != null) {
                    val targetView = animatorHolder.targetRef.get()
                    if (targetView != null) {
                        val spec = animatorHolder.spec
                        // Values are computed from view, but the animation runs on targetView. The
                        // start and end keyframes are pinned to fractions 0 and 1.
                        val startKeyframe = Keyframe.ofObject(0.0f, spec.startValue(view))
                        val endKeyframe = Keyframe.ofObject(1.0f, spec.endValue(view))
                        // Each middle pair gives a fraction and a function of view. For example,
                        // one pair (0.5, f) yields keyframes at 0, 0.5 and 1, the middle one
                        // holding f(view).
                        val middleKeyframes = spec.keyframes.map {
                            Keyframe.ofObject(it.first.toFloat(), it.second(view))
                        }
                        val animator = ObjectAnimator.ofPropertyValuesHolder(
                            targetView,
                            PropertyValuesHolder.ofKeyframe(
                                spec.property,
                                startKeyframe,
                                *middleKeyframes.toTypedArray(),
                                endKeyframe
                            )
                        )
                        // The keyframes hold plain objects, so they are interpolated with the
                        // evaluator the spec supplies.
                        animator.setEvaluator(spec.evaluator)
                        // The animator is configured but not started here, so the caller decides
                        // when to run it.
                        animator.duration = animatorHolder.duration
                        animator
                    } else {
                        ObjectAnimator()
                    }
                } else {
                    ObjectAnimator()
                }
            }
            7 -> {
                (target as PhotoBackgroundActivity).onBackPressed()
                Unit
            }
            8 -> {
                // requireContext throws IllegalStateException if the fragment is not attached,
                // before any launch or logging takes place.
                val context = (target as PhotoToolsFragment).requireContext()
                val intent = Intent(context, PhotoBackgroundActivity::class.java)
                intent.putExtra("category", "All")
                safeStartActivity(context, intent)
                // This runs after safeStartActivity, so the first-click test reads the flag before
                // it is set below. The new-version issue lookup and the privario_first_click log
                // therefore happen at most once, and only when the page has been shown exactly
                // once.
                if (PreferenceUtils.getInt(0, "photo_tools_sp", "page_shown_count") == 1
                    && !PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)
                ) {
                    // The remote flag is read only while newVersionLoaded is false. Later passes
                    // keep the stored newVersionEnabled value.
                    if (!AppUtils.newVersionLoaded) {
                        AppUtils.newVersionEnabled =
                            IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        AppUtils.newVersionLoaded = true
                    }
                    IssueBridge.logValue("issue-84rszzpz1", "privario_first_click", null)
                }
                // Both click trackers run on every click, unlike the first-click issue logging
                // above.
                AppHelpers.trackPrivarioPageClick()
                // The first-click flag is written once and never reset here, so the test above
                // fails on every later click.
                if (!PreferenceUtils.getBoolean("photo_tools_sp", "is_first_click", false)) {
                    PreferenceUtils.putBoolean("photo_tools_sp", "is_first_click", true)
                }
                AppHelpers.trackCreatePhotoClick()
                Unit
            }
            // The host's fragment must be a CommonTitleBarFragment, or the cast throws.
            9 -> {
                ((target as TitleBarHost).fragment as CommonTitleBarFragment).close()
                Unit
            }
            10 -> {
                (target as RewardedTaskDialog).close()
                Unit
            }
            11 -> {
                val challengeActivity = target as ChallengeActivity
                // A new ChallengeDialogFragment is created and shown on the activity's fragment
                // manager each time this runs.
                val dialog: BaseDialogFragment = ChallengeDialogFragment()
                dialog.show(challengeActivity.supportFragmentManager)
                Unit
            }
            12 -> {
                (target as ChallengeInfoFragment).close()
                Unit
            }
            13 -> {
                val cutPictureActivity = target as CutPictureActivity
                // drawBitmap uses this rect as its source area in the drawing cache's pixels, so
                // the scope box must be in the photo view's own coordinates.
                val rect = Rect(
                    cutPictureActivity.scopeBox.left,
                    cutPictureActivity.scopeBox.top,
                    cutPictureActivity.scopeBox.right,
                    cutPictureActivity.scopeBox.bottom
                )
                val ivPhoto = cutPictureActivity.photoView
                // The cache is copied into its own bitmap before destroyDrawingCache releases it,
                // so the crop below does not read released pixels.
                ivPhoto.isDrawingCacheEnabled = true
                ivPhoto.buildDrawingCache()
                val drawingCache = ivPhoto.drawingCache
                val bitmap = if (drawingCache != null) Bitmap.createBitmap(drawingCache) else null
                ivPhoto.destroyDrawingCache()
                if (bitmap != null) {
                    // For a scope box of (100, 200, 500, 600) this gives a 400 by 400 bitmap, and
                    // the source area is copied into it at one-to-one scale. A zero or negative
                    // width or height makes createBitmap throw IllegalArgumentException.
                    val width = rect.right - rect.left
                    val height = rect.bottom - rect.top
                    val croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    Canvas(croppedBitmap).drawBitmap(bitmap, rect, Rect(0, 0, width, height), cutPictureActivity.paint)
                    // The crop is written as WebP to the shared temp file, and that file is what
                    // returnImageResult receives.
                    val photoCutTempFile = ChallengePhotoUtils.photoCutTempFile
                    ChallengePhotoUtils.saveWebp(croppedBitmap, photoCutTempFile)
                    cutPictureActivity.returnImageResult(photoCutTempFile)
                } else {
                    // A null drawing cache, for example when the view is too large or not laid
                    // out, shows a tip and does not call returnImageResult.
                    PopupUtils.showTip(cutPictureActivity, 2131231236, 2131887098, 2131886828)
                }
                Unit
            }
            14 -> {
                (target as WorkPagerFragment).close()
                Unit
            }
            15 -> {
                val taskCenterViewModel = target as TaskCenterViewModel
                // This logs the banner-skip choice as No, then clears the task center's alert.
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_SkipBannerOption_Clicked", "Choice", "No")
                taskCenterViewModel.clearAlert()
                Unit
            }
            16 -> {
                (target as LanguageChooseActivity).finish()
                Unit
            }
            17 -> {
                val payConfirmSheet = target as PayConfirmSheet
                // When changeFlag is set, the change-submit event is logged before the item-cart
                // submit event. Otherwise only the item-cart event is logged.
                if (payConfirmSheet.changeFlag) {
                    // item_name is fetched at most once while AnalyticsState.itemNameLoaded stays
                    // true.
                    if (!AnalyticsState.itemNameLoaded) {
                        AnalyticsState.itemNameLoaded = true
                        IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                    }
                    IssueBridge.logValue("issue-84rt037tv", "app_change_submit_click", null)
                }
                if (!AnalyticsState.itemNameLoaded) {
                    AnalyticsState.itemNameLoaded = true
                    IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                }
                IssueBridge.logValue("issue-84rt037tv", "app_itemcart_submit_click", null)
                // These lines put the sheet in a waiting state: the pay button text is cleared and
                // the loading and waiting views are shown. The next step runs 800 ms later as
                // TaskRunnable kind 16 on the sheet.
                payConfirmSheet.hasShown = true
                payConfirmSheet.tv_btn_pay.text = ""
                payConfirmSheet.iv_loading.visibility = View.VISIBLE
                payConfirmSheet.tv_waiting.visibility = View.VISIBLE
                payConfirmSheet.handlerView.postDelayed(TaskRunnable(payConfirmSheet, 16), 800L)
                Unit
            }
            18 -> {
                val rewardClaimFragment = target as RewardClaimFragment
                // "coin" and "vip" are exact types, and any other non-empty type is treated as a
                // clothes category. An empty type skips every claim and goes straight to marking
                // the reward item.
                if ("coin" == rewardClaimFragment.claimType) {
                    CoinViewModel.getInstance().addCoins(rewardClaimFragment.coinAmount)
                    RewardClaimStore.claimCoinItem(rewardClaimFragment.rewardItemId)
                } else if ("vip" == rewardClaimFragment.claimType) {
                    val rewardItemId = rewardClaimFragment.rewardItemId
                    // A VIP reward id already in the stored list is skipped, so claiming the same
                    // reward twice never extends VIP twice.
                    val claimedVIPItemIds = RewardClaimStore.getClaimedVIPItemIds()
                    if (!claimedVIPItemIds.contains(rewardItemId)) {
                        val updatedIds = claimedVIPItemIds.toMutableList()
                        updatedIds.add(rewardItemId)
                        // With no stored expiry (0), the new expiry is now plus 2,592,000,000 ms,
                        // which is 30 × 24 × 3600 × 1000. Any stored expiry is extended from its
                        // own value.
                        val validTime = PreferenceUtils.getLong(0L, "pk_reward_sp", "vipValidTime")
                        // Extend VIP by 30 days from the current expiry, or from now if none is stored
                        PreferenceUtils.putLong(
                            (if (validTime == 0L) System.currentTimeMillis() else validTime) + 2592000000L,
                            "pk_reward_sp",
                            "vipValidTime"
                        )
                        // VIP status is re-derived from the value just stored. The LiveData is
                        // written only when the status changes, so observers are not notified
                        // without a change.
                        val isVip = System.currentTimeMillis() <= PreferenceUtils.getLong(0L, "pk_reward_sp", "vipValidTime")
                        val vipState = RewardClaimStore.vipState
                        if (isVip != vipState.value) {
                            vipState.value = isVip
                        }
                        // Ids are stored joined by a comma and a space, so ["a", "b"] is saved as
                        // "a, b". The list is saved only after the expiry is written.
                        PreferenceUtils.putString("pk_reward_sp", "claimedVIPItemIds", updatedIds.joinToString(", "))
                    }
                } else if (rewardClaimFragment.claimType.length > 0) {
                    RewardClaimStore.claimClothes(rewardClaimFragment.claimType, rewardClaimFragment.clothesId)
                    val rewardItemId = rewardClaimFragment.rewardItemId
                    // The lambda re-reads the view model chain on each call, and any null link
                    // makes it return null.
                    val rewardData = { rewardClaimFragment.challengeViewModel?.workDetail?.value?.rewardData }
                    // The longer prefixes are tested first, because "FirstRound" and "SecondRound"
                    // ids also start with "First" and "Second". For example, "FirstRound_1" picks
                    // firstRound while "First_1" picks firstPlace. An id matching no prefix gives
                    // null, and no extra clothes item is claimed.
                    val clothesItems = when {
                        rewardItemId.startsWith("FirstRound") -> rewardData()?.firstRound?.clothesItems
                        rewardItemId.startsWith("SecondRound") -> rewardData()?.secondRound?.clothesItems
                        rewardItemId.startsWith("Win") -> rewardData()?.winRound?.clothesItems
                        rewardItemId.startsWith("First") -> rewardData()?.firstPlace?.clothesItems
                        rewardItemId.startsWith("Second") -> rewardData()?.secondPlace?.clothesItems
                        rewardItemId.startsWith("Third") -> rewardData()?.thirdPlace?.clothesItems
                        rewardItemId.startsWith("FourthToTenth") -> rewardData()?.fourthToTenth?.clothesItems
                        else -> null
                    }
                    // Another clothes item of the same category in this reward round is claimed as well
                    val clothesId = if (clothesItems != null && !clothesItems.isEmpty()) {
                        // The first item that has a different id but the same category as
                        // claimType is chosen. For items [(A, hat), (B, hat)] and a claimed A of
                        // type hat, B is claimed too.
                        clothesItems.firstOrNull {
                            it.clothesId != rewardClaimFragment.clothesId && it.category == rewardClaimFragment.claimType
                        }?.clothesId
                    } else {
                        null
                    }
                    if (clothesId != null) {
                        RewardClaimStore.claimClothes(rewardClaimFragment.claimType, clothesId)
                    }
                }
                // The reward item is found by id for every claim type, and entries that are not
                // ChallengeRewardItem are ignored.
                val rewardItem = rewardClaimFragment.challengeViewModel?.rewardItems?.value?.firstOrNull {
                    it is ChallengeRewardItem && it.id == rewardClaimFragment.rewardItemId
                }
                if (rewardItem is ChallengeRewardItem) {
                    rewardItem.claimed = true
                    // The mutated item is pushed through rewardUpdate so observers can redraw it.
                    // LiveData's value setter must run on the main thread.
                    rewardClaimFragment.challengeViewModel?.rewardUpdate?.value = rewardItem
                }
                // The dialog is dismissed after all store and view model updates, whichever claim
                // type ran.
                rewardClaimFragment.dismiss()
                Unit
            }
            19 -> {
                (target as WorkNotApproveActivity).onBackPressed()
                Unit
            }
            20 -> {
                (target as ChallengeRewardFragment).close()
                Unit
            }
            21 -> {
                // A new MutableLiveData is created from the current vote list, or from EMPTY's
                // list when there is no result. It is a snapshot and does not follow later changes
                // to the cache.
                val voteResultData = (target as ReportViewModel).voteRepo.voteResult.value
                MutableLiveData((voteResultData ?: VoteResultData.EMPTY).items)
            }
            22 -> {
                val galleryActivity = (target as BindingHolder).target as AvatarGalleryActivity
                app.dispatch3.AnalyticsLogger.logEvent("App_AvatarGallery_Add_Clicked", "Status", "Free")
                AvatarPicker.open(galleryActivity, 100, true, 1, "Home")
                // After the picker is opened, an active edit mode is left and the title text is
                // switched back.
                if (galleryActivity.isEditing) {
                    galleryActivity.isEditing = false
                    val adapter = galleryActivity.adapter
                    if (adapter != null && adapter.selecting) {
                        adapter.selecting = false
                        // Positions 1 through items.size are rebound, and position 0 is not. With
                        // 5 items, positions 1 to 5 get the "payloads" payload, so the adapter can
                        // rebind partially.
                        adapter.notifyItemRangeChanged(1, adapter.items.size, "payloads")
                    }
                    galleryActivity.titleView().text = galleryActivity.resources.getString(2131886906)
                }
                Unit
            }
            23 -> {
                val galleryActivity = target as AvatarGalleryActivity
                // Each call flips edit mode and picks the title text for the new mode. The adapter
                // is notified only when its selecting flag actually changes.
                galleryActivity.isEditing = !galleryActivity.isEditing
                galleryActivity.titleView().text = galleryActivity.resources.getString(
                    if (galleryActivity.isEditing) 2131886910 else 2131886906
                )
                val adapter = galleryActivity.adapter
                if (adapter != null) {
                    val isEditing = galleryActivity.isEditing
                    if (adapter.selecting != isEditing) {
                        adapter.selecting = isEditing
                        adapter.notifyItemRangeChanged(1, adapter.items.size, "payloads")
                    }
                }
                Unit
            }
            // Kind 24 returns target unchanged, including null.
            24 -> target
            25 -> {
                // A null flag counts as false, so the first toggle on an unset flag sets it to
                // true.
                val showFlag = (target as AvatarEditorHelper).binding().showFlag
                val current = showFlag.value
                showFlag.value = !(current ?: false)
                Unit
            }
            26 -> {
                val challengeDetailHolder = target as ChallengeDetailHolder
                // Both works of the vote row are reset, primary first.
                challengeDetailHolder.primary.reset()
                challengeDetailHolder.secondary.reset()
                Unit
            }
            27 -> {
                (target as ReportDialogFragment).close()
                Unit
            }
            28 -> {
                (target as HandilyWorkVoteResultActivity).finish()
                Unit
            }
            else -> {
                (target as GuideDialogFragment).dismissAllowingStateLoss()
                // The else branch needs a GuideDialogFragment target and dismisses it without the
                // state check.
                Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun safeStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            // The log line is written before the null check, so it appears even when no activity
            // starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // The result arrives in the activity's onActivityResult under requestCode, which kind
            // 0 sets to 100.
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // As with the result variant, a null intent is logged and then ignored, without
            // throwing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

// The vote page's cache (CacheConfig) and its vote result under the names kind 21 uses
private val ReportViewModel.voteRepo get() = pkCache
/**
 * Each read returns lazyFirst's current value, so kind 21 sees whatever that holder carries at the
 * moment of the call.
 */
private val app.cachekey.CacheConfig.voteResult: androidx.lifecycle.MutableLiveData<mobi.elmerio.selvolix.pk.vote.VoteResultData> get() = lazyFirst.value
// A dialog's close button: dismissWithoutState (kinds 12, 14, 20 and 27)
private fun BaseDialogFragment.close() = dismissWithoutState()

// The reward claim dialog's arguments under the names kind 18 uses; for a clothes reward the
// "reward_count" argument (rewardCountText) carries the clothes id
private val app.photo.preview.RewardClaimFragment.claimType get() = rewardType
private val app.photo.preview.RewardClaimFragment.coinAmount get() = rewardCount
private val app.photo.preview.RewardClaimFragment.rewardItemId get() = rewardUid
private val app.photo.preview.RewardClaimFragment.clothesId get() = rewardCountText
private val app.photo.preview.RewardClaimFragment.challengeViewModel get() = viewModel

// The gallery's edit (delete) mode under the names kinds 22 and 23 use: the activity's flag, its
// delete/done text, and the adapter's delete badges
private var AvatarGalleryActivity.isEditing: Boolean
    get() = unusedFlag
    set(value) { unusedFlag = value }
private fun AvatarGalleryActivity.titleView() = getTvGalleryDelete()
private var app.avatar.gallery.AvatarGalleryAdapter.selecting: Boolean
    get() = deleteEnabled
    set(value) { deleteEnabled = value }
// A vote row's two works under the names the retry (kind 26) resets
private val ChallengeDetailHolder.primary get() = leftItemView
private val ChallengeDetailHolder.secondary get() = rightItemView
// A claimed clothes reward unlocks the item (kind 18); a vote result's works (kind 21)
private fun RewardClaimStore.claimClothes(clothesType: String, clothesId: String) = unlockClothes(clothesType, clothesId)
private val VoteResultData.items get() = voteList

// The preview screen's pager under the name the preview action uses.
private val app.databinding.PagerLayoutBinding.viewPager get() = pager

// Kind 18's reward rounds: the challenge screen's work detail and its reward table (round1/round2
// are the first and second rounds, handily the win round, first to fourth the places; fourth
// covers the fourth to tenth places).
private val app.avatar.listener.ChallengeViewModel.workDetail get() = workDetailLive
/**
 * Kind 18 reaches these through safe calls, so a null at any step yields no clothes list rather
 * than an exception.
 */
private val mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData.rewardData get() = reward
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.firstRound get() = round1
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.secondRound get() = round2
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.winRound get() = handilyReward
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.firstPlace get() = first
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.secondPlace get() = second
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.thirdPlace get() = third
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData.fourthToTenth get() = fourth
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData.clothesItems get() = clothesList
private val mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData.category get() = clothesType
// Kind 9: the title bar's close button goes back (CommonTitleBarFragment's primary action).
private fun CommonTitleBarFragment.close() = onPrimaryActionClick()
