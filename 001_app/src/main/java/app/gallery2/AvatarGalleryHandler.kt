/*
 * Runs one gallery action on the shared fragment, picked by caseIndex: rename dialogs, dismissing,
 * scrolling the list, avatar-limit and coin-purchase dialogs, selecting or deleting an avatar, and
 * unlocking by reward video. Case 5 and the else branch work as a pair. When no reward ad is
 * ready, case 5 sets purchaseFlag and subscribes a one-second interval into fragment.disposables,
 * handing it a LambdaAdapter around a new handler built with caseIndex 11. That caseIndex falls
 * through to the else branch, which polls the ad on each tick. Several cases set
 * AvatarUtils.remoteConfigFetched before they read or log the test-group value.
 */
package app.gallery2

import app.dispatch3.AnalyticsLogger

import mobi.elmerio.selvolix.R
import app.ads.AdManager as AdLoader
import app.ads2.AdManager
import app.ads4.AdConfigProvider
import app.animation2.MultiFaceUtils
import app.avatar.render.AvatarUtils
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.avatar5.AvatarGalleryDataInfo as AvatarInfo
import app.avatar5.CoinPurchaseDialog
import bundles.BundleUtils
import events.EventBus
import app.callback.DialogCallback
import app.collect.MapUtils
import app.coin.LambdaAdapter
import app.core.DeletePreviewListener
import app.core.ItemActionListener
import app.issue.IssueBridge
import app.mainpage.AvatarLimitDialog
import app.privario.EditorViewHolder
import app.popup.PopupUtils
import app.prefs.PreferenceUtils
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.ui2.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// Each caseIndex is a separate gallery action bound to the same fragment.
internal class AvatarGalleryHandler(private val fragment: GalleryFragment, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // p1 must be an AvatarInfo; any other type makes the cast throw
                // ClassCastException.
                val avatarInfo = p1 as AvatarInfo
                GalleryFragment.showRenameDialog(fragment, avatarInfo.uuid, false)
            }

            1 -> {
                val triple = p1 as Triple<AvatarInfo, Boolean, String>
                // The rename dialog opens only for a true flag coming from "Gallery"; any other
                // origin or a false flag does nothing.
                if (triple.second && triple.third == "Gallery") {
                    GalleryFragment.showRenameDialog(fragment, triple.first.uuid, true)
                }
            }

            2 -> {
                fragment.dismiss()
            }

            3 -> {
                // Any Number is accepted; toInt truncates, so a Long outside Int range gives a
                // wrapped position.
                val position = (p1 as Number).toInt()
                fragment.binding.listView.scrollToPosition(position)
            }

            4 -> {
                // When IssueBridge is disabled this is false without reading the group, so the
                // AvatarLimitDialog branch below runs.
                val isAvatarTestGroup7 = if (IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1") == "TestGroup7"
                } else {
                    false
                }

                if (isAvatarTestGroup7) {
                    PreferenceUtils.putBoolean(
                        "rate_alert_sp", "showSubscriptionFromAvatarLimit", true
                    )
                    // Storing 0 for enterTimesAfterShowSub resets that counter each time the limit
                    // screen is shown from here.
                    PreferenceUtils.putInt(0, "rate_alert_sp", "enterTimesAfterShowSub")
                    ScreenUtils.showAvatarLimit(fragment, 0, "avatar")
                } else {
                    val bundle = BundleUtils.createBundle("origin", "Home")
                    val dialog = AvatarLimitDialog()
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, "AvatarLimitDialog")
                }
            }

            5 -> {
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "videounlock_rewardvideo_chance", null)
                // If the reward ad is ready it is shown at once; otherwise the interval below
                // keeps checking until the ad is ready or the timeout tick is reached.
                if (AdManager.isAdReady(AdConfigProvider.rewardAdPlacement.placement)) {
                    GalleryFragment.showRewardVideoAds(fragment)
                } else {
                    fragment.galleryViewModel.purchaseFlag.value = true
                    if (AdLoader.isInitialized && !AdLoader.isLoading) {
                        AdLoader.refreshAll()
                    }
                    // The handler inside the adapter uses caseIndex 11, which lands in the else
                    // branch; the subscription sits in fragment.disposables, so clearing them
                    // stops the polling.
                    fragment.disposables.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(LambdaAdapter(AvatarGalleryHandler(fragment, 11), 5)))
                }
            }

            6 -> {
                val isTestGroup7 = if (IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1") == "TestGroup7"
                } else {
                    false
                }
                // True only when the user is in TestGroup7 and PortraitLoader reports the quota
                // reached; otherwise false is passed.
                val isReachedLimit = isTestGroup7 && PortraitLoader.isAvatarQuotaReached()
                MultiFaceUtils.launchSelectActivity(fragment, 100, true, 1, isReachedLimit)
            }

            7 -> {
                val avatarInfo = p1 as AvatarInfo
                (fragment.parentFragment as? BaseFragment)?.showParentProgress()
                AnalyticsLogger.logEvent("App_AvatarGallery_Avatar_Clicked")
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "gallery_avatar_clicked", null)

                // If no stored avatar matches the uuid, the editor is not updated and no event is
                // posted, but the delayed list refresh below still runs.
                AvatarRepository.getInstance().getAvatar(avatarInfo.uuid)?.let { entity ->
                    EditorViewHolder.getInstance().updateAvatarInfo(AvatarDbMapper.avatarDataFromEntity(entity))
                    EventBus.post(null, "selected_avatar_changed")
                }
                // The launch is tied to the view lifecycle, so the 200 ms refresh is cancelled
                // when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    AvatarUpdateCoroutine(fragment)
                }
            }

            8 -> {
                val avatarInfo = p1 as AvatarInfo
                val previewFragment = MultiFaceUtils.newPreviewFragment("Gallery")
                previewFragment.listener = DeletePreviewListener(fragment, avatarInfo)
                previewFragment.show(fragment.childFragmentManager, "DeleteAvatarDialog")
            }

            9 -> {
                val avatarInfo = p1 as AvatarInfo
                val uuid = avatarInfo.uuid
                val dialog = CoinPurchaseDialog()
                // The uuid and the coin count travel to the dialog as arguments under KEY_UUID and
                // KEY_COIN_COUNT.
                val bundle = BundleUtils.createBundle("KEY_UUID", uuid)
                bundle.putInt("KEY_COIN_COUNT", avatarInfo.coinCount)
                dialog.arguments = bundle
                dialog.callback = DialogCallback(fragment, avatarInfo)
                dialog.show(fragment.childFragmentManager, "PurchaseAvatarDialog")
            }

            10 -> {
                val avatarInfo = p1 as AvatarInfo
                MapUtils.showOptionsDialog(
                    fragment.requireContext(),
                    avatarInfo,
                    false,
                    ItemActionListener(fragment, 19)
                )
            }

            else -> {
                // p1 is the interval tick, counting 0, 1, 2, and so on, one per second.
                val timerCount = p1 as Long
                // Example: the ad is ready at tick 3 with the fragment visible, so polling stops,
                // purchaseFlag returns to false and the ad is shown. A ready ad on a hidden
                // fragment is not shown, and polling goes on.
                if (AdManager.isAdReady(AdConfigProvider.rewardAdPlacement.placement) && fragment.isVisible) {
                    fragment.disposables.clear()
                    fragment.galleryViewModel.purchaseFlag.value = false
                    GalleryFragment.showRewardVideoAds(fragment)
                }
                else if (timerCount.toInt() == 10) {
                    fragment.disposables.clear()
                    fragment.galleryViewModel.purchaseFlag.value = false
                    PopupUtils.showTipForFragment(fragment, R.drawable.finish_background_removing_tip, R.string.ad_unlock_tip_title, R.string.ad_unlock_tip_text)
                }
            }
        }
    }
}
