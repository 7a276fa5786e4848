/*
 * Runs one of twenty-one numbered background jobs, picked by the integer each ActionRunnable is
 * built with. The jobs cover install and update bookkeeping, cache directory cleanup, a repeating
 * session timer, ad preloading and analytics for page views. Most jobs read and write shared
 * static state in PreferenceUtils, AppUtils, AdUtils and IssueBridge, so the order in which jobs
 * run decides which one first fills a cached flag. Each listed job returns or throws from inside
 * its branch, so only an id outside 0 to 20 reaches the final TaskQueue flush.
 */
package app.di

import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ads.AdManager
import app.ads2.AdManager as AdPreloader
import app.ads4.AdConfigProvider
import app.animation2.MultiFaceUtils
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.avatar4.SessionTimer
import app.avatar5.AvatarCache
import app.avatar5.AvatarNames
import app.drataza.AdNetworkNames
import app.clothes2.UnitSelection
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.collect.MapUtils
import app.core.AppHelper
import app.core.AppUtils
import app.core.AnalyticsState
import app.di.BaseApplication as AdsConfig
import app.dailyreward.DailySignHelper
import app.experiments.ExperimentToggleTask
import app.home.popup.HomePopupManager
import app.issue.AnalyticsLogger
import app.issue.IssueBridge
import app.photo.PhotoPrefs
import app.prefs.PreferenceUtils
import app.recommend.VersionStore
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import app.utils.TaskQueue
import app.util7.ChallengeSelectionListener
import adutil.AdUtils
import com.applovin.impl.zp
import com.ironsource.kq
import java.io.File

/**
 * taskId selects the branch in run(); the same id always does the same work, and ids 3 and 4 are
 * created again from inside run().
 */
class ActionRunnable(val taskId: Int) : Runnable {

    // Used as a query callback; always runs task 5.
    constructor(database: SupportSQLiteDatabase, sql: String) : this(5)

    override fun run() {
        // Every branch ends in return or throw, so control never falls out of the when for ids 0
        // to 20.
        when (taskId) {
            0 -> {
                // Records first/current/last installed versions after an install or update.
                val versionCode = ScreenUtils.getVersionCode()
                var info = MapUtils.getUpdateInfoKey()
                val firstVer = PreferenceUtils.getLong(-1L, info, "UPDATE_FIRST_VERSION")
                val curVer = PreferenceUtils.getLong(-1L, info, "UPDATE_CURRENT_VERSION")
                // signInType is derived only while it is still -1, then persisted. For example, a
                // stored current version of 10 gives 1, 17 or 18 gives 2, 19 or higher gives -1,
                // and -1 (nothing stored) stays -1.
                if (DailySignHelper.signInType == -1) {
                    if (curVer == -1L) DailySignHelper.signInType = -1
                    else if (0L <= curVer) {
                        if (curVer < 17) DailySignHelper.signInType = 1
                        else if (17L <= curVer && curVer < 19L) DailySignHelper.signInType = 2
                        else DailySignHelper.signInType = -1
                    } else DailySignHelper.signInType = -1
                    PreferenceUtils.putInt(DailySignHelper.signInType, "Daily_Sign_File", "key_sign_in_type")
                }
                // An unset first version means this is the first launch after install, so first
                // and current version, version name and both init timestamps are written together.
                if (firstVer.compareTo(-1L) == 0) {
                    PreferenceUtils.putLong(versionCode, info, "UPDATE_FIRST_VERSION")
                    PreferenceUtils.putLong(versionCode, info, "UPDATE_CURRENT_VERSION")
                    PreferenceUtils.putString(info, "UPDATE_CURRENT_VERSION_NAME", ScreenUtils.getAppVersionName(AdsConfig.instance))
                    VersionStore.saveLastVersion(ScreenUtils.getAppVersionName(AdsConfig.instance))
                    PreferenceUtils.putLong(System.currentTimeMillis(), MultiFaceUtils.keyPrefix, "initTime")
                    PreferenceUtils.putLong(System.currentTimeMillis(), MapUtils.getUpdateInfoKey(), "initTime")
                } else if (curVer.compareTo(versionCode) != 0) {
                    // When an update crosses version 50, the two avatar cache directories are
                    // emptied on a separate thread using job 3, so the update bookkeeping does not
                    // wait for file deletion.
                    if ((versionCode >= 50) && (curVer < 50L)) {
                        Thread(ActionRunnable(3)).start()
                    }
                    PreferenceUtils.putLong(versionCode, info, "UPDATE_CURRENT_VERSION")
                    // The old current version becomes the last version before it is overwritten,
                    // so UPDATE_LAST_VERSION always holds the version this update came from.
                    PreferenceUtils.putLong(curVer, info, "UPDATE_LAST_VERSION")
                    var appVersionName = ScreenUtils.getAppVersionName(AdsConfig.instance)
                    // The old version name is read before the new name is written on the following
                    // lines; swapping that order would copy the new name into
                    // UPDATE_LAST_VERSION_NAME.
                    val previousVersionName: String? = PreferenceUtils.getString(info, "UPDATE_CURRENT_VERSION_NAME", "")
                    PreferenceUtils.putString(info, "UPDATE_LAST_VERSION_NAME", previousVersionName)
                    PreferenceUtils.putString(info, "UPDATE_CURRENT_VERSION_NAME", appVersionName)
                    CoinViewModel.getInstance()
                    // Updates from version 16 or older mark each stored avatar's facial hair style
                    // as purchased. The loop ends at the first avatar whose unit map has no
                    // facialhair entry.
                    if (curVer <= 16) {
                        val allAvatars = AvatarRepository.getAllAvatars()
                        val iterator = allAvatars.iterator()
                        while (iterator.hasNext()) {
                            val avatar = iterator.next()
                            val avatarData = AvatarDbMapper.avatarDataFromEntity(avatar)
                            val facialHair = avatarData.unitMap!!["facialhair"] as UnitSelection?
                            if (facialHair == null) {
                                break
                            }
                            PurchaseStore.markPurchased("facialhair", "" + facialHair.styleId)
                        }
                    }
                    // Updates from version 18 or older set both Splash save flags to true.
                    if (curVer <= 18L) {
                        PreferenceUtils.putBoolean("Splash", "isFeatureSaved", true)
                        PreferenceUtils.putBoolean("Splash", "isClothesSaved", true)
                    }

                    // With a known previous name, the stored last version becomes "v" plus the
                    // current name, and a previous name starting with 1.1.5 is saved first. With
                    // no stored name, 1.1.4 is saved as the last version.
                    if (!TextUtils.isEmpty(previousVersionName)) {
                        if (StringUtils.startsWith(previousVersionName!!, "1.1.5", false)) {
                            VersionStore.saveLastVersion(previousVersionName)
                        }

                        val lastVersionName = "v" + ScreenUtils.getAppVersionName(AdsConfig.instance)
                        VersionStore.lastVersion = lastVersionName
                        PreferenceUtils.putString("SOURCE_APP_VERSION", "source_last_version_update", lastVersionName)

                        return
                    }
                    VersionStore.saveLastVersion("1.1.4")
                    return
                }
                return
            }
            1 -> {
                val tPkInstance = ChallengeSelectionListener.getInstance()
                // The toast text comes from a string resource looked up through the application
                // instance.
                val str: String = AdsConfig.instance.getResources().getString(2131887121)
                tPkInstance.showToastText(str, false)
                return
            }
            2 -> {
                // page_shown_count stops rising at 2: a count of 0 becomes 1, 1 becomes 2, and 2
                // stays 2. The first-show event is logged only while the count is still 0.
                val i = PreferenceUtils.getInt(0, "photo_tools_sp", "page_shown_count")
                if (i == 0) {
                    // adsEnabled works as a run-once guard: the first pass copies the
                    // enable_new_version remote flag into remoteConfigLoaded, then sets the guard
                    // so later passes skip the lookup.
                    if (!AppUtils.adsEnabled) {
                        if (!AppUtils.adsEnabled) {
                            AppUtils.remoteConfigLoaded = (IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false))
                            AppUtils.adsEnabled = (true)
                        }
                    }
                    IssueBridge.logValue("issue-84rszzpz1", "privario_page_first_show", null)
                }
                val i2 = PreferenceUtils.getInt(0, "photo_tools_sp", "page_shown_count")
                if (i2 <= 1) {
                    PreferenceUtils.putInt(i2 + 1, "photo_tools_sp", "page_shown_count")
                }

                if (!AppUtils.adsEnabled) {
                    if (!AppUtils.adsEnabled) {
                        AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        AppUtils.adsEnabled = true
                    }
                }
                IssueBridge.logValue("issue-84rszzpz1", "privario_page_show", null)
                // AdUtils.isLoading keeps the style lookup to one time per process, and only while
                // IssueBridge is enabled.
                if (!AdUtils.isLoading) {
                    val issueBridge = IssueBridge.enabled
                    if (issueBridge) {
                        AdUtils.isLoading = true
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                    }
                }
                IssueBridge.logValue("issue-84rszzhoz", "photopage_show", null)
                HomePopupManager.onPopupShown("photo")
                // The toggle task goes through runOrQueue, so it is handed to IssueBridge even
                // when the bridge cannot run it straight away.
                IssueBridge.runOrQueue(ExperimentToggleTask("app_privario_show", 5))
                return
            }
            3 -> {
                // Clears the contents of the .tato and .temto folders under the avatar directory;
                // job 0 starts this on its own thread after an update across version 50.
                val directoryPath = AvatarUtils.getSelvolixDir()
                val directorySeparator = File.separator
                val tagCacheDirPath = "" + directoryPath + directorySeparator + ".tato" + directorySeparator
                AvatarUtils.deleteDirContents(tagCacheDirPath)

                val temDirPath = "" + AvatarUtils.getSelvolixDir() + directorySeparator + ".temto" + directorySeparator
                AvatarUtils.deleteDirContents(temDirPath)
                return
            }
            4 -> {
                // Updates the live time and reschedules itself every minute.
                SessionTimer.updateLiveTime()
                val mainHandler = SessionTimer.mainHandler
                // Each run posts a new ActionRunnable(4), so no single instance stays queued on
                // the handler from one minute to the next.
                val runnable = ActionRunnable(4)
                mainHandler.postDelayed(runnable, 60000L)
                return
            }
            5 ->
                throw NullPointerException()

            6 -> {
                // Nothing happens unless providers are active and not stopped. Then a ready
                // provider leads to a rewarded preload; otherwise all providers are refreshed.
                val isInitialized = AdManager.hasActiveProviders
                if (isInitialized) {
                    val isStopped = AdManager.stopped
                    if (!isStopped) {
                        val isLoaded = AdManager.hasReadyProviders
                        if (isLoaded) {
                            AdManager.preloadRewarded()
                        } else {
                            AdManager.refreshAll()
                        }
                    }
                }
                return
            }
            7 -> {
                // Jobs 7 to 10 each preload one placement from AdConfigProvider and log a preload
                // event tagged with the ad type.
                val placementId = AdConfigProvider.interstitialAdPlacement.placementId
                AdPreloader.preloadAdPlacement(placementId)
                AppHelper.logTrackedEvent("Ad_Preload", "result", "preload", "type", "Interstitial")
                AppHelper.logEventVars("Ad_Preload_Interstitial")
                return
            }
            8 -> {
                val nativeAdPlacement = AdConfigProvider.nativeAdPlacement
                AdPreloader.preloadAdPlacement(nativeAdPlacement.placementId)
                AppHelper.logTrackedEvent("Ad_Preload", "result", "preload", "type", "Native")
                AppHelper.logEventVars("Ad_Preload_Native")
                return
            }
            9 -> {
                val rewardAdPlacement = AdConfigProvider.rewardAdPlacement.placementId
                AdPreloader.preloadAdPlacement(rewardAdPlacement)
                AppHelper.logTrackedEvent("Ad_Preload", "result", "preload", "type", "RewardedVideo")
                AppHelper.logEventVars("Ad_Preload_RewardedVideo")
                return
            }
            10 -> {
                val feedNativeAdPlacement = AdConfigProvider.feedNativeAdPlacement.placementId
                AdPreloader.preloadAdPlacement(feedNativeAdPlacement)
                // Feed native preloads log the same Native event names as job 8, so analytics
                // counts the two together.
                AppHelper.logTrackedEvent("Ad_Preload", "result", "preload", "type", "Native")
                AppHelper.logEventVars("Ad_Preload_Native")
                return
            }
            11 -> {
                zp.c()
                return
            }
            12 -> {
                kq.g()
                return
            }
            13 -> {
                // Jobs 13 and 14 call load(Unit) on the shared avatar cache and name store.
                AvatarCache.instance.load(Unit)
                return
            }
            14 -> {
                AvatarNames.nameStore.load(Unit)
                return
            }
            15 -> {
                // Records in the virtual_match preferences that a match has happened.
                PreferenceUtils.putBoolean("virtual_match", "is_matched", true)
                return
            }
            16 -> {
                // No-op task.
                return
            }
            17 -> {
                // Runs the photo home page bookkeeping: page-show events, the run-once remote flag
                // reads, and the cached DIY flag kept up to date while IssueBridge is enabled.
                app.dispatch3.AnalyticsLogger.logEvent("photo_home_page_show")
                if (!AppUtils.adsEnabled) {
                    if (!AppUtils.adsEnabled) {
                        AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        AppUtils.adsEnabled = true
                    }
                }
                IssueBridge.logValue("issue-84rszzpz1", "privario_page_show", null)
                if(!IssueBridge.enabled){
                    // When IssueBridge is enabled, the remote DIY flag is cached in prefs under
                    // "LocalCachedInZalbeTecTestGroup" for later runs.
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                }else{
                    val isDiyEnabled = IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", isDiyEnabled)
                }
                IssueBridge.logValue("issue-84rt01hkf", "photo_homepage_show", null)
                PhotoPrefs.saveValue("photo_template_show")
                // The photo show count also stops rising at 2 and is written to photo_sp_file so
                // the count survives a restart.
                var showCount = AnalyticsLogger.showCount
                if (showCount <= 1) {
                    showCount = showCount + 1
                    AnalyticsLogger.showCount = showCount
                    PreferenceUtils.putInt(AnalyticsLogger.showCount, "photo_sp_file", "photo_show_num")
                }

                // The native placement gets the photo page chance name only when ads are not
                // stopped and no provider is ready yet.
                val isStopped = AdManager.stopped
                if (!isStopped) {
                    val isLoaded = AdManager.hasReadyProviders
                    if (!isLoaded) {
                        val nativeAdPlacement2 = AdConfigProvider.nativeAdPlacement
                        val placementId2 = "App_PhotoPageFeed_Native"
                        AdNetworkNames.setChanceName(nativeAdPlacement2, placementId2)
                    }
                }

                if (!AdUtils.isLoading) {
                    val issueBridge3 = IssueBridge.enabled
                    if (issueBridge3) {
                        AdUtils.isLoading = true
                        val styleVar = "Default"
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", styleVar)
                    }
                }

                IssueBridge.logValue("issue-84rszzhoz", "photopage_show", null)
                HomePopupManager.onPopupShown("photo")
                IssueBridge.runOrQueue(ExperimentToggleTask("app_privario_show", 5))
                return
            }
            18 -> {
                // Same steps as the photo page, logged under sticker page event names; it does not
                // change any show counter or popup state.
                app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_Show")
                if(!IssueBridge.enabled){
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                }else{
                    val isDiyEnabled = IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
                    PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", isDiyEnabled)
                }
                IssueBridge.logValue("issue-84rt01hkf", "stickerpage_show", null)
                if (!AppUtils.adsEnabled) {
                    if (!AppUtils.adsEnabled) {
                        AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                        AppUtils.adsEnabled = true
                    }
                }
                IssueBridge.logValue("issue-84rszzpz1", "sticker_page_show", null)

                // The native placement is renamed for the sticker page feed only while ads run and
                // no provider is ready.
                val isStopped = AdManager.stopped
                if (!isStopped) {
                    val isLoaded = AdManager.hasReadyProviders
                    if (!isLoaded) {
                        val nativeAdPlacement3 = AdConfigProvider.nativeAdPlacement
                        val placementId3 = "App_StickerPageFeed_Native"
                        AdNetworkNames.setChanceName(nativeAdPlacement3, placementId3)
                    }
                }

                if (!AdUtils.isLoading) {
                    val issueBridge4 = IssueBridge.enabled
                    if (issueBridge4) {
                        AdUtils.isLoading = true
                        val issueBridge5 = "Default"
                        IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", issueBridge5)
                    }
                }

                IssueBridge.logValue("issue-84rszzhoz", "sticker_page_show", null)
                return
            }
            19 -> {
                // Jobs 19 and 20 send the session end and start markers through
                // AnalyticsState.callProvider with a null first argument.
                val record = AnalyticsState.errorFromBundle(AnalyticsState.callProvider(null, "end_sen"))
                record?.toString()
                return
            }
            20 -> {
                val record = AnalyticsState.errorFromBundle(AnalyticsState.callProvider(null, "start_sen"))
                record?.toString()
                return
            }
        }

        // Reached only for ids outside 0 to 20.
        TaskQueue.flush()
    }

}

/** Posts a names-changed signal to the avatar name observers (they rebuild from the stored names). */
private fun androidx.lifecycle.MutableLiveData<String?>.load(signal: Unit) = postValue(null)
