/*
 * Turns ad lifecycle callbacks (loaded, shown, clicked, dismissed, failed) into analytics events
 * and updates to the shared AdManager state. Each callback then forwards the same event to
 * AdManager.adListener, if one is set. Every callback maps the placement to a type name through
 * AdConfigs.getAdTypeName, and four of them also map it to an occasion name through
 * AdNetworkNames.getChanceName; these names label the events. Loads reset AdManager's load
 * counters under a lock on AdManager, dismissals and failures queue AdPlacementRunnable work, and
 * some clicks start a remote ban check. Forwarding is the last step in every callback, so the
 * downstream listener sees state that is already updated.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import com.applovin.sdk.AppLovinPrivacySettings
import app.ads.util.AdConfigs
import app.ads.util.MainThreadUtils
import app.ban.AdFrequencyHolder
import adlevel.UserLevel
import app.config.ConfigLoader
import app.core.AppHelper
import app.device.info.DeviceUtils
import app.dispatch3.AnalyticsLogger
import app.issue.IssueBridge
import app.network.ApiService
import app.drataza.AdNetworkNames
import app.ads4.AdConfigProvider
import app.prefs.PreferenceUtils
import ads.model.AdError
import ads.model.AdFormat
import ads.model.AdListener
import ads.model.AdMeta
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 广告事件监听
 */
class AdEventListener constructor(private val context: Context, private val adType: String): AdListener {
    /**
     * Only the configured native and interstitial placements touch AdManager's load counters;
     * every other placement goes straight to logging and forwarding.
     */
    override fun onAdLoaded(adMeta: AdMeta) {
        if (TextUtils.equals(adMeta.placement, AdConfigProvider.nativeAdPlacement.placement) or (TextUtils.equals(adMeta.placement, AdConfigProvider.interstitialAdPlacement.placement))) {
            // Locks on the AdManager object, so these counter writes do not interleave with other
            // code that synchronizes on AdManager.
            synchronized(AdManager) {
                // Checks the placement again inside the lock to pick the counter. For example, a
                // native placement sets nativeLoadCount to 0 and leaves interstitialLoadCount as
                // it was.
                if (adMeta.placement == AdConfigProvider.nativeAdPlacement.placement) {
                    AdManager.nativeLoadCount = 0
                } else if (adMeta.placement == AdConfigProvider.interstitialAdPlacement.placement) {
                    AdManager.interstitialLoadCount = 0
                }
            }
        }
        // The type name becomes an event suffix. For example, type "Native" produces the event
        // "Ad_Loaded_Native".
        val type = AdConfigs.getAdTypeName(adMeta.placement)
        AppHelper.logTrackedEvent("Ad_Preload", "result", "loaded", "type", type)
        AppHelper.logEventVars("Ad_Loaded_$type")
        AdManager.adListener?.onAdLoaded(adMeta)
    }

    override fun onAdShown(adMeta: AdMeta) {
        adMeta.toString()
        val type = AdConfigs.getAdTypeName(adMeta.placement)
        // The occasion name selects the branch below and labels the shared show events. An
        // occasion that matches no branch sends no per-placement issue event but still gets the
        // generic logging further down.
        val occasion = AdNetworkNames.getChanceName(adMeta)
        // Several occasions report to more than one issue id. A few branches send through
        // IssueBridge instead of handleIssueEvent, and those only fire when AdManager.adConfig is
        // non-null.
        when(occasion) {
            "App_Photo_Wallpaper_Templates_Banner" -> AppHelper.handleIssueEvent("issue-84rszzpz1", "wallpaper_template_page_banner_show")
            "App_Vote_Banner" -> AppHelper.handleIssueEvent("issue-84rt01a5d", "vote_banner_show")
            "App_MakeupEdit_Banner" -> AppHelper.handleIssueEvent("issue-84rt01a5d", "makeupedit_banner_show")
            "App_BackgroundSave_Interstitial" -> AppHelper.handleIssueEvent("issue-84rszygfr", "backgoundpage_interstial_show")
            "App_Background_Banner" -> AppHelper.handleIssueEvent("issue-84rszygfr", "backgoundpage_banner_show")
            "App_RenriMex_GetHint_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rt00ds7", "ad_show_hint")
            "App_RenriMex_ReadyClicked_Interstitial" -> AppHelper.handleIssueEvent("issue-84rt00ds7", "renrimex_interstitial_show")
            "App_RenriMex_Banner" -> AppHelper.handleIssueEvent("issue-84rt00ds7", "renrimex_banner_show")
            "App_SuitUnlock_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rt00k18", "suitunlock_rewardvideo_show")
            "App_TaskCenter_SkipTask_RewardedVideo" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "ad_show_task_rewardvideo")
                AppHelper.handleIssueEvent("issue-84rszz8jx", "ad_skip_rewardvideo_show")
            }
            "App_TaskCenter_ClaimSuccess_RewardedVideo" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "ad_show_task_rewardvideo")
                AppHelper.handleIssueEvent("issue-84rszz8jx", "task_center_double_rewardvideo_show")
            }
            "App_TaskCenter_ClaimSuccess_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "ad_show_task_native")
                AppHelper.handleIssueEvent("issue-84rszz8jx", "task_center_double_native_show")
            }
            "App_TaskCenter_ClaimDouble_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "ad_show_task_native")
                AppHelper.handleIssueEvent("issue-84rszz8jx", "task_center_double_success_native_show")
            }
            "App_TaskCenter_Claim_Interstitial" -> AdManager.adConfig?.let { IssueBridge.logEvent("ad_show_claimtask_interstitial") }
            "App_CoinCenter_RewardedVideo" -> {
                AppHelper.handleIssueEvent("issue-84rszzhoz","coincenter_rewardvideo_show")
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_rewardedvideo_show")
            }
            "App_CoinCenter_TaskClaim_RewardedVideo" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_rewardedvideo_show")
            }
            "App_CoinCenter_ClaimSuccess_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_native_show")
            }
            "App_CoinCenter_TaskClaim_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_native_show")
            }
            "App_CoinCenter_TaskDouble_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_native_show")
            }
            "App_CoinCenter_TaskClaim_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rszzbmy", "coincenter_interstitial_show")
            }
            "App_PhotoEdit_BgPage_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_bgpage_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "bg_banner_show")
            }
            "App_PhotoEdit_BgSamplePage_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_bgsamplepage_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "bg_samplepage_banner_show")
            }
            "App_PhotoEdit_SaveSuccess_Native" -> {
                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_show_save_native")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "photoedit_savesuccess_native")
            }
            "App_PhotoEdit_SaveSuccess_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_show_save_interstital")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "photoedit_savesuccess_interstitial")
            }
            "App_PhotoPageFeed_Native" -> {
                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_show_list_nativefeed")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "photopagefeed_native_show")
            }
            "App_PhotoEdit_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_banner_show")
                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_show_edit_banner")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "photo_edit_banner_show")
            }
            "App_PhotoEdit_StickerPage_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_stickerpage_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "photo_sticker_banner_show")
            }
            "App_PhotoEdit_AvatarPage_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_avatarpage_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "avatarpage_banner_show")
            }
            "App_PhotoEdit_EmojiPage_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photoedit_emojipage_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "emojipage_banner_show")
            }
            "App_Sticker_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "sticker_banner_show")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "sticker_page_banner_show")
            }
            "App_Background_Insufficient_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rszygfr", "backgoundpage_rewardvideo_show")
            "App_StickerPurchase_Insufficient_RewardedVideo" -> {
                AppHelper.handleIssueEvent("issue-84rt01hkf", "rewardvideo_show_sticker")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "sticker_lack_coin_rewardvideo_show")
            }
            "App_StickerPurchase_Insufficient_Native" -> AppHelper.handleIssueEvent("issue-84rt01hkf", "native_show_sticker")
            "App_StickerShare_Native" -> AppHelper.handleIssueEvent("issue-84rt01hkf", "native_show_sticker") // share the sticker with native
            "App_StickerShare_Success_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rt01hkf", "intersital_show_sticker") // share the sticker success with interstitial
                AppHelper.handleIssueEvent("issue-84rszzpz1", "sticker_share_interstitial")
            }
            "App_Photo_Ins_Templates_Banner" -> AppHelper.handleIssueEvent("issue-84rszzpz1", "ins_template_page_banner_show")
            "App_Photo_Privario_Templates_Banner" -> AppHelper.handleIssueEvent("issue-84rszzpz1", "privario_template_page_banner_show")
            "App_Photo_ProfilePhoto_Templates_Banner" -> AppHelper.handleIssueEvent("issue-84rszzpz1", "profile_template_page_banner_show")
            "App_FaceEdit_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "faceedit_banner_show")
            }
            "App_ClothesEdit_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rszzmx0", "ad_show_clothedit_banner")
                AppHelper.handleIssueEvent("issue-84rt01a5d", "clothedit_banner_show")
            }
            "App_Photo_BeforeEditPage_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "photo_interstitial_show")
                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_show_edit_interstital")
                AppHelper.handleIssueEvent("issue-84rszzpz1", "beforeeditpage_interstitial")
            }
            "App_Photo_Banner" -> {
                AppHelper.handleIssueEvent("issue-84rt01a5d", "privario_banner_show")
            }
            "App_Tools_Feed_Native" -> {
                AppHelper.handleIssueEvent("issue-84rszzpz1", "feed_native_show")
                AdManager.adConfig?.let { IssueBridge.logEvent("ad_show_feed_native") }
            }
            "App_Vote_Interstitial" -> {
                AdManager.adConfig?.let { IssueBridge.logEvent("ad_show_vote_interstitial") }
                AppHelper.handleIssueEvent("issue-84rt01upi", "vote_interstitial_show")
            }
            "App_ClothSave_Interstitial" -> AdManager.adConfig?.let { IssueBridge.logEvent("ad_show_savecloth_interstitial") }
            "App_ClothUnlock_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rt00k18", "clothunlock_rewardvideo_show")
            "App_ZalbeTec_ShareSuccess_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rt01hkf", "intersital_show_sticker") // share the zalbetec success with interstitial
                AppHelper.handleIssueEvent("issue-84rt01hkf", "intersital_show_zalbetec") // share the zalbetec success with interstitial
            }
            "App_ZalbeTec_SaveSuccess_Interstitial" -> {
                AppHelper.handleIssueEvent("issue-84rt01hkf", "intersital_show_sticker")
                AppHelper.handleIssueEvent("issue-84rt01hkf", "intersital_show_zalbetec")
            }
            "App_ZalbeTec_Share_Native" -> {
                AppHelper.handleIssueEvent("issue-84rt01hkf", "native_show_sticker")
                AppHelper.handleIssueEvent("issue-84rt01hkf", "native_show_zalbetec")
            }
            "App_ItemUnlock_Native" -> AppHelper.handleIssueEvent("issue-84rt00k18", "unlockitem_navtie_show")
            "App_PhotoPoseUnlock_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rt00k18", "photopose_rewardvideo_show")
            "App_HomePoseUnlock_RewardedVideo" -> AppHelper.handleIssueEvent("issue-84rt00k18", "homepose_rewardvideo_show")
            "App_FaceSave_Interstitial" -> AdManager.adConfig?.let { IssueBridge.logEvent("ad_show_saveface_interstitial") }
        }
        // The feed native branch above already sent its own "ad_show_feed_native" event through
        // IssueBridge, so that occasion does not also get the generic per-type event.
        if (occasion != "App_Tools_Feed_Native") {
            // Maps the type name to the generic show event name. Any type outside these four gives
            // an empty name.
            val adShowType = when (type) {
                "Interstitial" -> "ad_show_interstitial"
                "RewardedVideo" -> "ad_show_rewardvideo"
                "Native" -> "ad_show_native"
                "Banner" -> "ad_show_banner"
                else -> ""
            }
            AdManager.adConfig?.let { IssueBridge.logEvent(adShowType) }
        }
        // Sends the same per-type event names to a second sink, AnalyticsLogger. As with
        // IssueBridge, this only happens when adConfig is non-null.
        if (type == "Interstitial") {
            AdManager.adConfig?.let { AnalyticsLogger.logEvent("ad_show_interstitial") }
        } else if (type == "RewardedVideo") {
            AdManager.adConfig?.let { AnalyticsLogger.logEvent("ad_show_rewardvideo") }
            // Keeps a lifetime count of rewarded video shows in the "base_ad_sp" preferences.
            // Without adConfig, the count starts from 0 and is never saved.
            var showNum = if (AdManager.adConfig !=null) PreferenceUtils.getInt(0, "base_ad_sp", "rewardedvideo_showtime") else 0
            showNum = showNum + 1
            AdManager.adConfig?.let { PreferenceUtils.putInt(showNum, "base_ad_sp", "rewardedvideo_showtime") }
            // Fires only on exactly the third show. For example, a stored 2 becomes 3, the event
            // is logged and 3 is saved; the fourth show saves 4 and logs nothing. Without
            // adConfig, showNum is always 1, so this branch is never reached.
            if (showNum == 3) {
                AdManager.adConfig?.let { AnalyticsLogger.logEvent("ad_show_rewardedvideo_show3time") }
            }
        } else if (type == "Native") {
            AdManager.adConfig?.let { AnalyticsLogger.logEvent("ad_show_native") }
        } else if (type == "Banner") {
            AdManager.adConfig?.let { AnalyticsLogger.logEvent("ad_show_banner") }
        }
        // The same show goes to four tracking calls: a plain show event, the "Ad_Preload" funnel
        // with result "shown", logEvent2 and logAppsFlyerEvent. Each call carries the occasion.
        AppHelper.logTrackedEvent("Ad_Show", "type", type, "occasion", occasion)
        AppHelper.logTrackedEvent("Ad_Preload", "result", "shown", "type", type, "occasion", occasion)
        AppHelper.logEvent2("Ad_Show_$type", mapOf("occasion" to occasion))
        AppHelper.logAppsFlyerEvent("Ad_Show_$type", mapOf("occasion" to occasion))
        AdManager.adListener?.onAdShown(adMeta)
    }

    /**
     * The ban check runs only when adConfig is not "C" and currentPlacementId is neither
     * UserLevel.LEVEL_3 nor UserLevel.LEVEL_1. The click is logged and forwarded either way.
     */
    override fun onAdClicked(adMeta: AdMeta) {
        // 处理ban 用户的逻辑
        if (AdManager.adConfig != "C" && (AdManager.currentPlacementId != UserLevel.LEVEL_3 && AdManager.currentPlacementId != UserLevel.LEVEL_1)) {
            // A false result from checkBannedAd skips the whole reporting block, including the
            // network request.
            val result = AdFrequencyHolder.bannedAdManager.checkBannedAd()
            if (result) {
                if (AdManager.adConfig !=null) AnalyticsLogger.logEvent("Ad_ivtuser")
                val adType = adType
                val pkn = context.packageName
                // Picks the app id by a case-sensitive substring test on the package name.
                // "cartoon" is tested first, so a package containing both words gets "391". A
                // package containing neither gets null, and no request is sent.
                val appId = when {
                    pkn.contains("cartoon", false) -> "391"
                    pkn.contains("photoeditor", false)  -> "383"
                    else -> null
                }
                if (appId != null) {
                    // Falls back to the UUID from DeviceUtils.getOrCreateUuid only when the
                    // advertising id is empty and AppLovin privacy settings report user consent.
                    // Otherwise the advertising id is sent as returned, even if it is empty.
                    val deviceId = DeviceUtils.getAdvertisingId().let {
                        if (it.isEmpty() && AppLovinPrivacySettings.hasUserConsent(context)) {
                            DeviceUtils.getOrCreateUuid(context)
                        } else {
                            it
                        }
                    }
                    // Sends the ban check on the io scheduler and observes it on the main thread,
                    // with the current time in milliseconds as a string. Both consumers are empty,
                    // so the rest of onAdClicked does not wait for or depend on the reply.
                    ApiService.api.checkBanUser(pkn, deviceId, appId, adType, System.currentTimeMillis().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { retBody ->
                    }, Consumer { t ->
                    })
                }
            }
        }
        // Click events use the same type and occasion labels as the show events, so the two can be
        // matched per occasion.
        val type = AdConfigs.getAdTypeName(adMeta.placement)
        AppHelper.logTrackedEvent("Ad_Click", "type", type, "occasion", AdNetworkNames.getChanceName(adMeta))
        val s = AdNetworkNames.getChanceName(adMeta)
        AppHelper.logTrackedEvent("Ad_Preload", "result", "clicked", "type", type, "occasion", s)
        AppHelper.logEvent2("Ad_Clicked_$type", mapOf("occasion" to AdNetworkNames.getChanceName(adMeta)))

        AdManager.adListener?.onAdClicked(adMeta)
    }

    /**
     * Only interstitial and rewarded video dismissals post an AdPlacementRunnable, with argument
     * 0, to the main thread. Native and banner dismissals only log.
     */
    override fun onAdDismissed(adMeta: AdMeta) {
        if (AdFormat.INTERSTITIAL == adMeta.adFormat || AdFormat.REWARDED_VIDEO == adMeta.adFormat) {
            MainThreadUtils.runOnMainThread(AdPlacementRunnable(adMeta, 0))
        }
        val type = AdConfigs.getAdTypeName(adMeta.placement)
        val s = AdNetworkNames.getChanceName(adMeta)
        AppHelper.logTrackedEvent("Ad_Preload", "result", "dismissed", "type", type, "occasion", s)
        AppHelper.logEvent2("Ad_Dismissed_$type", mapOf("occasion" to AdNetworkNames.getChanceName(adMeta)))
        // Only interstitial dismissals update timing: the vote occasion sets lastShowTime, and the
        // RenriMex occasion sets lastRequestTime. Both use the current time in milliseconds, and
        // any other occasion leaves both fields alone.
        if (AdFormat.INTERSTITIAL == adMeta.adFormat) {
            when(AdNetworkNames.getChanceName(adMeta)) {
                "App_Vote_Interstitial" -> AdManager.lastShowTime = System.currentTimeMillis()
                "App_RenriMex_ReadyClicked_Interstitial" -> AdManager.lastRequestTime = System.currentTimeMillis()
            }
        }
        AdManager.adListener?.onAdDismissed(adMeta)
    }

    /**
     * Native failures are retried after 60000 ms (one minute) with argument 2, but only when the
     * "Ads" config map enables RetryToPreloadNativeAd. If AdManager.handler is null, no retry is
     * queued.
     */
    override fun onAdFailed(adMeta: AdMeta, adError: AdError) {
        if (adMeta.adFormat == AdFormat.NATIVE &&
            ConfigLoader.config.getMap("Ads").getBoolean("RetryToPreloadNativeAd")) {
            if (AdManager.handler != null) AdManager.handler!!.postDelayed(AdPlacementRunnable(adMeta,
                2), 60000)
        }
        // Interstitial failures follow the same pattern: a delay of 2000 ms and argument 3, gated
        // by RetryToPreloadInterstitialAd.
        if (adMeta.adFormat == AdFormat.INTERSTITIAL &&
            ConfigLoader.config.getMap("Ads").getBoolean("RetryToPreloadInterstitialAd")) {
            if (AdManager.handler != null) AdManager.handler!!.postDelayed(AdPlacementRunnable(adMeta,
                3), 2000)
        }
        // The numeric error code is turned into a string, because the event parameters are passed
        // as strings next to the error message.
        val code = adError.code.toString()
        val type = AdConfigs.getAdTypeName(adMeta.placement)
        val message = adError.message
        AppHelper.logTrackedEvent("Ad_Preload", "result", "failed", "type", type, "errorCode", code, "errorMsg", message)
        AppHelper.logEventVars("Ad_Failed_$type")
        AdManager.adListener?.onAdFailed(adMeta, adError)
    }
}
