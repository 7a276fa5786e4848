/*
 * Keeps the one-time check flags for remote experiment keys. Reads and updates the recommendation
 * counters stored in the "recommendation_sp" preferences, and decides from them and the
 * "RecommendSystem" config map whether a recommendation may be shown. Loads avatar background
 * drawables and sends analytics events only while AdManager.adConfig is set. handleIssueEvent
 * routes each issue key to its flag holder, which reads the experiment value at most once per
 * process and then logs the value. The purchase setters update CoinViewModel, store the profile
 * row and mark a purchase.
 */
package app.core

import app.avatar.util.AbTestFlags
import adutil.AdUtils
import app.ads.AdManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.sticker.ui.AvatarRepository
import app.di.BaseApplication
import kotlinx.coroutines.channels.SendChannel
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import com.appsflyer.AppsFlyerLib
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import app.config.ConfigLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.decoration2.AvatarBackground
import app.decoration2.DecorationStyleExtras
import app.avatar.render.EventBus
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import selvolix.decoration.MediaLoadTask as BackgroundBitmapTask
import app.core.ShopUtils as BillingHolder
import app.core.AnalyticsState as BitmapLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import mobi.elmerio.selvolix.coin.db.ProfileDbInfo
import app.photo.PhotoPrefs
import app.prefs.PreferenceUtils
import recommendation.RecommendationType
import app.config.BundleUtils
import sdk.SdkVersion
import taskclaim.TaskClaimFlags
import util.throwable.ThrowableHelper

/**
 * High-level feature flags, recommendation scheduler, and event reporting wrapper.
 */
object AppHelper {
    /**
     * Set before the first read of the "issue-84rt01upi" key, so that read happens once per
     * process. It is only set while IssueBridge.enabled is true.
     */
    @JvmField
    var pkEnabledChecked = false
    /**
     * Guards the single read of styleValue in handleStyleIssue. It stays false while IssueBridge
     * is disabled, so a later call made after enabling still reads.
     */
    @JvmField
    var styleChecked = false
    /** Set once the ivt test group (issue-84rt01sdh) has been read. */
    @JvmField
    var ivtTestFetched = false
    /**
     * Holds the "style" string read in handleStyleIssue and is empty until that read. The text
     * "null" is treated the same as empty.
     */
    @JvmField
    var styleValue: String = ""

    // ---------------- Bundle Helpers ----------------
    @JvmStatic
    fun getBooleanOrNull(bundle: Bundle?, key: String?): Boolean? {
        // Returns null when the bundle is null, the key is absent, or the safe cast finds no
        // Boolean, so callers cannot tell these cases apart.
        if (bundle == null || !bundle.containsKey(key)) return null
        return bundle.get(key) as? Boolean
    }

    /**
     * The safe cast does not convert numbers, so a key holding an Int such as 5 yields null, not
     * 5.0.
     */
    @JvmStatic
    fun getDoubleOrNull(bundle: Bundle?, key: String?): Double? {
        if (bundle == null || !bundle.containsKey(key)) return null
        return bundle.get(key) as? Double
    }

    /**
     * Returns early on self-suppression, since Throwable.addSuppressed throws when given the
     * throwable itself. Below API 19 it goes through ThrowableHelper.addSuppressedMethod, and
     * nothing happens if that method is null. A null SDK value takes the direct call.
     */
    @JvmStatic
    fun addSuppressedSafe(target: Throwable, source: Throwable) {
        if (target === source) return
        val sdkInt = SdkVersion.value
        if (sdkInt != null && sdkInt < Build.VERSION_CODES.KITKAT) {
            ThrowableHelper.addSuppressedMethod?.invoke(target, source)
        } else {
            target.addSuppressed(source)
        }
    }

    // ---------------- Recommendation Helpers ----------------
    @JvmStatic
    fun getMaxAvatarCount(): Int {
        // A stored value above 1 wins. Otherwise the live repository count is used, e.g. stored 3
        // returns 3, and stored 0 or 1 returns AvatarRepository's avatarCount.
        val stored = PreferenceUtils.getInt(0, "recommendation_sp", "maxAvatarCount")
        return if (stored > 1) stored else AvatarRepository.getInstance().avatarCount
    }

    /**
     * Compares the stored yyyyMMdd date with today's. On a new day it stores today, writes 0 to
     * the count and returns 0, so this getter also resets state.
     */
    @JvmStatic
    fun getDailyRecommendationCount(): Int {
        val lastDate = PreferenceUtils.getString("recommendation_sp", "currentDate", "")
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        return if (!TextUtils.equals(lastDate, today)) {
            PreferenceUtils.putString("recommendation_sp", "currentDate", today)
            PreferenceUtils.putInt(0, "recommendation_sp", "dailyRecommendationCount")
            0
        } else {
            PreferenceUtils.getInt(0, "recommendation_sp", "dailyRecommendationCount")
        }
    }

    /**
     * Keeps one counter per type through type.name, e.g. "recommendationValidCount_GALLERY", and
     * defaults to 0.
     */
    @JvmStatic
    fun getRecommendationValidCount(type: RecommendationType): Int {
        return PreferenceUtils.getInt(0, "recommendation_sp", "recommendationValidCount_${type.name}")
    }

    /**
     * valueOf throws IllegalArgumentException for any stored name that is not a RecommendationType
     * constant.
     */
    @JvmStatic
    fun getLastRecommendationType(): RecommendationType {
        val stored = PreferenceUtils.getString("recommendation_sp", "lastRecommendationType", "UNKNOWN")
        return RecommendationType.valueOf(stored)
    }

    @JvmStatic
    fun getSingleMaxNumber(): Int {
        return ConfigLoader.config.getMap("RecommendSystem").getInt("SingleMaxNumber")
    }

    /**
     * A stored time of 0 means no recommendation was ever shown, so the interval counts as passed.
     * Otherwise ShowIntervalSecond 600 becomes 600000 ms, and the elapsed time must be strictly
     * greater.
     */
    @JvmStatic
    fun isRecommendationIntervalPassed(): Boolean {
        val lastTime = PreferenceUtils.getLong(0L, "recommendation_sp", "lastRecommendationTime")
        if (lastTime == 0L) return true
        val diff = System.currentTimeMillis() - lastTime
        val intervalMs = ConfigLoader.config.getMap("RecommendSystem")
            .getInt("ShowIntervalSecond") * 1000
        return diff > intervalMs
    }

    /**
     * GALLERY needs both saved flags. CLOTHES and WALL_POST each need at least two avatars plus
     * the other type's saved flag. Every other type returns false.
     */
    @JvmStatic
    fun isRecommendationSaved(type: RecommendationType): Boolean {
        return when (type) {
            RecommendationType.GALLERY -> PreferenceUtils.getBoolean("recommendation_sp", "isSavedClothes", false) &&
                PreferenceUtils.getBoolean("recommendation_sp", "isSavedPhoto", false)
            RecommendationType.CLOTHES -> getMaxAvatarCount() >= 2 &&
                PreferenceUtils.getBoolean("recommendation_sp", "isSavedPhoto", false)
            RecommendationType.WALL_POST -> getMaxAvatarCount() >= 2 &&
                PreferenceUtils.getBoolean("recommendation_sp", "isSavedClothes", false)
            else -> false
        }
    }

    // ---------------- Background Drawable ----------------
    @JvmStatic
    fun loadBackgroundDrawable(background: AvatarBackground, activityContext: FragmentActivity): Drawable {
        // This when is used as a value and has no else, so it must cover every AvatarBackground
        // constant. Adding a constant stops compilation until a branch is added here.
        val bitmapTask = when (background) {
            AvatarBackground.DEFAULT -> DecorationStyleExtras(1, 0, 2131231666,
                "selvolix_background_default.webp", "selvolix_default_common_0.png")
            AvatarBackground.ROOM -> DecorationStyleExtras(2, 3, 2131230969,
                "selvolix_background_room1.webp", "selvolix_decoration_sofa.webp")
            AvatarBackground.PHOTO_STUDIO -> DecorationStyleExtras(17, 0, 2131230968,
                "selvolix_background_photostudio.webp", "selvolix_default_common_0.png")
            AvatarBackground.HIGH_T_SHOW -> DecorationStyleExtras(15, 0, 2131230967,
                "selvolix_background_highTshow.webp", "selvolix_default_common_0.png")
            AvatarBackground.SIMPLE_T_SHOW -> DecorationStyleExtras(16, 0, 2131230970,
                "selvolix_background_simpleTshow.webp", "selvolix_default_common_0.png")
        }

        // The load is wrapped in a FutureTask and posted through EventBus. The caller then blocks
        // in get for up to 4 seconds.
        val future = FutureTask(BackgroundBitmapTask(0, activityContext, bitmapTask))
        EventBus.post(future)

        // A timeout, an interruption, a failed task or a non-Bitmap result (the cast throws inside
        // the try) all give null.
        val bitmap: Bitmap? = try {
            future.get(4L, TimeUnit.SECONDS) as Bitmap?
        } catch (e: Exception) {
            null
        }

        // A null bitmap falls back to plain white, so callers always receive a drawable.
        return if (bitmap != null) {
            BitmapDrawable(BaseApplication.instance.resources, bitmap)
        } else {
            ColorDrawable(Color.WHITE)
        }
    }

    // ---------------- Analytics Wrappers ----------------
    @JvmStatic
    fun logEvent2(event: String, params: Map<String, Any>?) {
        // While AdManager.adConfig is null the event is dropped, not queued.
        if (AdManager.adConfig != null) {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap(event, params)
            return
        }
    }

    /** logEventVars under the name the ad-chance logging calls. */
    @JvmStatic
    fun logEvent(event: String, vararg keysAndValues: String) = logEventVars(event, *keysAndValues)

    /** logEventVars with the parameters as a map. */
    @JvmStatic
    fun logParamEvent(event: String, params: Map<String, String>) =
        logEventVars(event, *params.flatMap { listOf(it.key, it.value) }.toTypedArray())

    /**
     * keysAndValues alternates key and value and is passed to FlurryEvents unchanged, behind the
     * same adConfig gate.
     */
    @JvmStatic
    fun logEventVars(event: String, vararg keysAndValues: String) {
        if (AdManager.adConfig != null) {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent(event, *keysAndValues)
            return
        }
    }

    /**
     * Logs to AppsFlyer with the application instance as context, behind the same adConfig gate.
     */
    @JvmStatic
    fun logAppsFlyerEvent(eventName: String, eventValues: Map<String, Any>?) {
        if (AdManager.adConfig != null) {
            val context = BaseApplication.instance
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
            return
        }
    }

    /**
     * The style value is read once, and only while IssueBridge is enabled. newValue is logged on
     * every call, even before that read.
     */
    @JvmStatic
    fun handleStyleIssue(newValue: String) {
        if (!styleChecked && IssueBridge.enabled) {
            styleChecked = true
            styleValue = IssueBridge.getStringFromIssue("issue-84rt00k18", "style", "")
            if (!TextUtils.isEmpty(styleValue) && "null" != styleValue) {
                CoinViewModel.getInstance().isVipActive
            }
        }
        IssueBridge.logValue("issue-84rt00k18", newValue, null)
    }

    /**
     * Sends to AnalyticsLogger when adConfig is set, then calls logEventVars, which checks the
     * same gate. Either both sinks receive the event or neither does.
     */
    @JvmStatic
    fun logTrackedEvent(eventName: String, vararg keysAndValues: String) {
        if (AdManager.adConfig != null) {
            app.dispatch3.AnalyticsLogger.logEvent(eventName, *keysAndValues)
        }
        logEventVars(eventName, *keysAndValues)
    }

    /** handleIssueEvent under the name the ad-chance reports use. */
    fun logOldEvent(issueKey: String, value: String) = handleIssueEvent(issueKey, value)

    /**
     * Nothing happens while adConfig is null, and unknown keys do nothing. Most branches do a
     * flag-guarded one-time read whose flag lives in another object, then log value. Other
     * branches hand value to PhotoPrefs or TaskClaimFlags, or queue an ExperimentToggleTask with
     * second argument 1 or 3.
     */
    @JvmStatic
    fun handleIssueEvent(issueKey: String, value: String) {
        if (AdManager.adConfig != null) {
            if (TextUtils.equals(issueKey, "issue-84rt01upi")) {
                if (!pkEnabledChecked && IssueBridge.enabled) {
                    pkEnabledChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
                }
                IssueBridge.logValue("issue-84rt01upi", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rt01a5d")) {
                // This guard does not check IssueBridge.enabled, so the flag is set and the read
                // is attempted even while disabled.
                if (!TestSolutionUtils.enabled) {
                    TestSolutionUtils.enabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)
                }
                IssueBridge.logValue("issue-84rt01a5d", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rt01hkf")) {
                // While enabled, every call writes the current "enable_diy" boolean into the
                // Splash preferences under the cached key.
                if (!IssueBridge.enabled) {
                    PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
                } else {
                    PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup",
                        IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false))
                }
                IssueBridge.logValue("issue-84rt01hkf", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rt00w9a")) {
                PhotoPrefs.saveValue(value)
            } else if (TextUtils.equals(issueKey, "issue-84rt00k18")) {
                handleStyleIssue(value)
            } else if (TextUtils.equals(issueKey, "issue-84rt00ds7")) {
                if (!BillingHolder.gameChecked) {
                    BillingHolder.gameChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                }
                IssueBridge.logValue("issue-84rt00ds7", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rt004m5")) {
                if (!BitmapLoader.testGroupChecked && IssueBridge.enabled) {
                    BitmapLoader.testGroupChecked = true
                    IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
                }
                IssueBridge.logValue("issue-84rt004m5", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rszzhoz")) {
                if (!AdUtils.isLoading && IssueBridge.enabled) {
                    AdUtils.isLoading = true
                    IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
                }
                IssueBridge.logValue("issue-84rszzhoz", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rszzpz1")) {
                // Unlike the other branches, this one keeps the read result in
                // AdLogger.newVersionEnabled and sets the checked flag only after the read.
                if (!AdLogger.versionChecked && IssueBridge.enabled) {
                    AdLogger.newVersionEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    AdLogger.versionChecked = true
                }
                IssueBridge.logValue("issue-84rszzpz1", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rszzmx0")) {
                // Passes the value through runOrQueue instead of logging it directly.
                IssueBridge.runOrQueue(ExperimentToggleTask(value, 1))
            } else if (TextUtils.equals(issueKey, "issue-84rszzbmy")) {
                if (!TaskClaimFlags.taskClaimChecked && IssueBridge.enabled) {
                    TaskClaimFlags.taskClaimChecked = true
                    IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
                }
                IssueBridge.logValue("issue-84rszzbmy", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rszz8jx")) {
                TaskClaimFlags.applyTestValue(value)
            } else if (TextUtils.equals(issueKey, "issue-84rszyrhu")) {
                if (!AbTestFlags.homepageChecked && IssueBridge.enabled) {
                    AbTestFlags.homepageChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", value, null)
            } else if (TextUtils.equals(issueKey, "issue-84rszygfr")) {
                IssueBridge.runOrQueue(ExperimentToggleTask(value, 3))
            }
        }
    }

    @JvmStatic
    fun markPurchased() {
        PreferenceUtils.putBoolean("purchase_history", "has_purchase", true)
        CoinViewModel.getInstance().hasPurchaseLive.value = true
    }

    /**
     * Returns early when the state is unchanged. The live value must be non-null, since the cast
     * to Boolean throws on null.
     */
    @JvmStatic
    fun setNoAdsPurchased(enabled: Boolean) {
        if (enabled == (CoinViewModel.getInstance().hasDiamondsLive.value as Boolean)) return
        CoinViewModel.getInstance().hasDiamondsLive.value = enabled
        val dao = PurchaseStore.getDatabase().profileDao()
        // A missing profile row is replaced by ProfileDbInfo(0) before insertion, so a row exists
        // after the first call.
        var profile: ProfileDbInfo = dao.getProfile() ?: ProfileDbInfo(0)
        profile.noAdsPurchased = if (enabled) 1 else 0
        PurchaseStore.getDatabase().profileDao().insertProfile(profile)
        // Only a change to true reports success and marks the purchase. A change to false only
        // updates the live value and the row.
        if (enabled) {
            if (!TaskClaimFlags.taskClaimChecked && IssueBridge.enabled) {
                TaskClaimFlags.taskClaimChecked = true
                IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
            }
            IssueBridge.logValue("issue-84rszzbmy", "noads199_totalsuccess", null)
            app.dispatch3.AnalyticsLogger.logEvent("app_noads\$1.99_totalsuccess")
            markPurchased()
        }
    }

    /**
     * Follows setNoAdsPurchased, using hasCoinsLive and unlockAllClothPurchased instead.
     */
    @JvmStatic
    fun setUnlockAllClothPurchased(enabled: Boolean) {
        if (enabled == (CoinViewModel.getInstance().hasCoinsLive.value as Boolean)) return
        CoinViewModel.getInstance().hasCoinsLive.value = enabled
        val dao = PurchaseStore.getDatabase().profileDao()
        var profile: ProfileDbInfo = dao.getProfile() ?: ProfileDbInfo(0)
        profile.unlockAllClothPurchased = if (enabled) 1 else 0
        PurchaseStore.getDatabase().profileDao().insertProfile(profile)
        if (enabled) {
            if (!TaskClaimFlags.taskClaimChecked && IssueBridge.enabled) {
                TaskClaimFlags.taskClaimChecked = true
                IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
            }
            IssueBridge.logValue("issue-84rszzbmy", "unlockvipcloth_699_totalsuccess", null)
            app.dispatch3.AnalyticsLogger.logEvent("app_unlockallvipcloth\$6.99_totalsuccess")
            markPurchased()
        }
    }

    // ---------------- Recommendation Logic ----------------
    @JvmStatic
    fun shouldShowRecommendation(): Boolean {
        // && short-circuits, so the day reset inside getDailyRecommendationCount runs only after
        // the enabled and interval checks pass. The valid-count check uses <=, so with
        // SingleMaxNumber 3 a count of 3 still passes.
        return BundleUtils.isEnabled("RecommendSystem", "Enabled") &&
            isRecommendationIntervalPassed() &&
            getDailyRecommendationCount() < ConfigLoader.config.getMap("RecommendSystem").getInt("TotalMaxNumber") &&
            getMaxAvatarCount() < 2 &&
            getRecommendationValidCount(RecommendationType.GALLERY) <= getSingleMaxNumber()
    }

    /**
     * Applies the same global gates as early returns, then per-type checks. The last-type clause
     * blocks showing the same type twice in a row unless isRecommendationSaved holds for it.
     */
    @JvmStatic
    fun canRecommend(type: RecommendationType): Boolean {
        if (!BundleUtils.isEnabled("RecommendSystem", "Enabled")) return false
        if (!isRecommendationIntervalPassed()) return false
        if (getDailyRecommendationCount() >= ConfigLoader.config.getMap("RecommendSystem").getInt("TotalMaxNumber")) return false

        return when (type) {
            RecommendationType.CLOTHES -> {
                !PreferenceUtils.getBoolean("recommendation_sp", "isSavedClothes", false) &&
                    getRecommendationValidCount(type) <= getSingleMaxNumber() &&
                    (getLastRecommendationType() != type || isRecommendationSaved(type))
            }
            RecommendationType.GALLERY -> {
                getMaxAvatarCount() < 2 &&
                    getRecommendationValidCount(type) <= getSingleMaxNumber() &&
                    (getLastRecommendationType() != type || isRecommendationSaved(type))
            }
            RecommendationType.WALL_POST -> {
                !PreferenceUtils.getBoolean("recommendation_sp", "isSavedPhoto", false) &&
                    getRecommendationValidCount(type) <= getSingleMaxNumber() &&
                    (getLastRecommendationType() != type || isRecommendationSaved(type))
            }
            else -> false
        }
    }

    // Falls back to a blocking send when the immediate offer fails
    @JvmStatic
    fun sendVolumeChange(channel: SendChannel<VolumeSettingsChange?>, change: VolumeSettingsChange?) {
        // trySend fails when the buffer is full or the channel is closed. runBlocking then holds
        // this thread until send completes, and send throws if the channel is closed.
        val changeResult = channel.trySend(change)
        if (changeResult.isFailure) {
            runBlocking(EmptyCoroutineContext) { channel.send(change) }
        }
    }
}
