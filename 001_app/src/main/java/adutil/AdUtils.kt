/*
 * Gathers static helpers for reports, pricing and views: coin-count buckets and placement names
 * for reward videos, first-start day counting, price checks, Lottie keyframe parsing, Material
 * shape elevation, and a once-per-process user-level request. getDaysSinceFirstStart and
 * logFirstDayPassedEvent share the first-start time stored under "Splash", and whichever runs
 * first records it. The mutable fields are process-wide state set from other code. loadAdUserLevel
 * uses userLevelRequested so that it starts at most one request per process. That request runs on
 * the IO scheduler and delivers its result on the Android main thread.
 */
package adutil

import actions.IndexedAction
import adlevel.UserLevel
import app.ads2.AdsSdk
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import animatable.AnimatableFloatValue
import animatable.AnimatableValue
import com.airbnb.lottie.LottieComposition as Composition
import app.network.ApiService as DefaultApiHolder
import app.network.ApiService as UserLevelApiHolder
import app.analytics.AfterDayStatsAction
import app.prefs.PreferenceUtils
import app.rewardvideo.RewardVideoInfo
import io.reactivex.internal.functions.ObjectHelper as ObjectChecks
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import com.applovin.sdk.AppLovinPrivacySettings
import app.coin.TaskAdapter as IndexedConsumer
import com.google.android.material.shape.CornerTreatment as CornerStyle
import app.device.info.DeviceUtils
import com.airbnb.lottie.utils.Utils as DisplayScale
import app.home.HomeUiAction as IndexedFunction
import com.airbnb.lottie.parser.moshi.JsonReader as BufferedJsonInput
import com.airbnb.lottie.parser.moshi.JsonReader as JsonInput
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import mobi.elmerio.ads.core.bean.UserLevelResult
import mobi.elmerio.libmoji.data.RawPriceInfo
import io.reactivex.internal.observers.LambdaObserver as ConsumerObserver
import io.reactivex.internal.operators.observable.ObservableObserveOn as ObserveOnStream
import io.reactivex.internal.operators.observable.ObservableSubscribeOn as SubscribeOnStream
import com.airbnb.lottie.parser.KeyframeParserBridge as KeyframeParser
import parser.ValueParsers
import app.exchange.PermissionResult as CoinReward
import app.exchange.Tier as CoinRewardType
import io.reactivex.Observable as RxStream
import io.reactivex.schedulers.Schedulers as SchedulerPool
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundCorner
import userlevel.UserLevelCallback

/** A VIP-only item is locked to non-members. */
private val RawPriceInfo.isLocked: Boolean get() = vip

/** The diamond price of the coin-inflation group ("diamondplanA"). */
private val RawPriceInfo.extraPrice: Int get() = inflationDiamondPrice

object AdUtils {

    /** Set once the launch of this process has been counted (app_start_count). */
    @JvmField
    var hasLoggedDailyEvent: Boolean = false

    @JvmField
    var counter: Int = 0

    /** The flow that opened the photo editor: 0 challenge, 1 template, 2 GIF template, 3 create. */
    @JvmField
    var loadCount: Int = 0

    @JvmField
    var flag: Boolean = false

    /**
     * loadAdUserLevel sets this to true before it starts a request and never resets it, so later
     * calls skip the network request while it stays true.
     */
    @JvmField
    var userLevelRequested: Boolean = false

    /** userLevelRequested under the name the level callbacks clear it by. */
    var isRequesting: Boolean
        get() = userLevelRequested
        set(value) {
            userLevelRequested = value
        }

    @JvmField
    var secondFlag: Boolean = false

    /** Set once the rewarded-button style test value has been read (issue-84rszzhoz). */
    @JvmField
    var isLoading: Boolean = false
    /**
     * Delegates to isLoading, so reads and writes of either name go to the same field.
     */
    var coinCenterStyleSet by ::isLoading

    /**
     * Builds a dynamic proxy that implements only type and routes every call to handler; type must
     * be an interface or Proxy rejects it.
     */
    @JvmStatic
    fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
        // With no handler there is nothing to route calls to, so the caller gets null instead of a
        // proxy.
        if (handler == null) {
            return null
        }
        return type.cast(Proxy.newProxyInstance(AdUtils::class.java.classLoader, arrayOf(type), handler))
    }

    /**
     * The message is formatted only when the check fails, so passing arguments costs nothing on
     * the passing path.
     */
    @JvmStatic
    fun checkState(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) {
            throw IllegalStateException(String.format(format, *args))
        }
    }

    /**
     * Type 1 gives a cut corner; 0 and every other value give a rounded corner of size 0.
     */
    @JvmStatic
    fun createCornerStyle(type: Int): CornerStyle {
        if (type != 0) {
            if (type != 1) {
                return RoundCorner(0f)
            }
            return CutCorner()
        }
        return RoundCorner(0f)
    }

    /** Returns the bucket that the current coin count falls into. */
    @JvmStatic
    fun getCoinRange(): String {
        CoinViewModel.getInstance()
        val coins = PurchaseStore.getStarCount()
        // Upper bounds are inclusive, so 100 gives "1-100", 150 gives "101-300" and 10000 gives
        // "9001-10000", while 10001 gives "10000+"; a negative count would fall into "1-100".
        return when {
            coins == 0 -> "0"
            coins < 101 -> "1-100"
            coins < 301 -> "101-300"
            coins < 501 -> "301-500"
            coins < 1001 -> "501-1000"
            coins < 2001 -> "1001-2000"
            coins < 3001 -> "2001-3000"
            coins < 4001 -> "3001-4000"
            coins < 5001 -> "4001-5000"
            coins < 6001 -> "5001-6000"
            coins < 7001 -> "6001-7000"
            coins < 8001 -> "7001-8000"
            coins < 9001 -> "8001-9000"
            coins < 10001 -> "9001-10000"
            else -> "10000+"
        }
    }

    /**
     * Both sticker task ids share one placement, and any unlisted id, including the coin center's
     * own, falls back to "App_CoinCenter_RewardedVideo".
     */
    @JvmStatic
    fun getPlacementName(info: RewardVideoInfo): String {
        return when (info.taskId) {
            "REWARD_VIDEO_ID_DIAMOND_CENTER" -> "App_CoinCenter_RewardedVideo"
            "REWARD_VIDEO_ID_GET_COINS_BACKGROUND" -> "App_Background_Insufficient_RewardedVideo"
            "REWARD_VIDEO_ID_CLOTHES_RECOMMEND_PURCHASE" -> "App_AfterClothesSave_Insufficient_RewardedVideo"
            "REWARD_VIDEO_ID_SHARE_STICKER_DEFAULT",
            "REWARD_VIDEO_ID_SHARE_STICKER_GET_COINS" -> "App_StickerPurchase_Insufficient_RewardedVideo"
            "REWARD_VIDEO_ID_PHOTO_POSE" -> "App_Privario_PoseFace_Insufficient_RewardVideo"
            "REWARD_VIDEO_ID_GET_COINS_CREATE_AVATAR" -> "App_ShoppingCart_Insufficient_RewardedVideo"
            else -> "App_CoinCenter_RewardedVideo"
        }
    }

    /**
     * Every video gets the TIER_1 reward, whatever its info holds.
     */
    @JvmStatic
    fun createCoinsItem(info: RewardVideoInfo): CoinReward {
        return CoinReward(CoinRewardType.TIER_1)
    }

    /** Number of calendar days since the first app start, counting the first day as 1. */
    @JvmStatic
    fun getDaysSinceFirstStart(): String {
        val firstStart = Calendar.getInstance()
        var firstStartTime = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
        // On the first call ever, the current time is stored as the first start, so that call
        // returns "1".
        if (firstStartTime == 0L) {
            firstStartTime = System.currentTimeMillis()
            PreferenceUtils.putLong(firstStartTime, "Splash", "AppFirstStartTime")
        }
        firstStart.timeInMillis = firstStartTime
        val now = Calendar.getInstance()
        now.time = Date()
        var year = firstStart.get(Calendar.YEAR)
        val currentYear = now.get(Calendar.YEAR)
        val firstDayOfYear = firstStart.get(Calendar.DAY_OF_YEAR)
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - firstDayOfYear
        var days = dayDiff + 1
        // Across a year change, the lengths of every year from the first-start year up to the year
        // before now are added, using the Gregorian leap rule. The day difference is then
        // negative. Example: a first start on day 364 of a 365-day year, and now day 2 of the next
        // year, gives 365 + (2 − 364) + 1 = 4.
        if (year != currentYear) {
            var yearDays = 0
            while (year < currentYear) {
                yearDays += if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 366 else 365
                year++
            }
            days = yearDays + dayDiff + 1
        }
        // Reports cap at a week: 1 to 7 as digits, anything larger as ">7".
        return if (days <= 7) days.toString() else ">7"
    }

    @JvmStatic
    fun getStickerId(fileName: String): String {
        // Drops the extension, then everything up to the first underscore, twice: "x_y_42.png"
        // becomes "x_y_42", then "y_42", then "42". A name without underscores is left as it is,
        // because substringAfter returns the whole string when the delimiter is missing.
        return if (fileName == "selvolix_default_common_0.png") "0"
        else fileName.substringBeforeLast(".").substringAfter("_").substringAfter("_")
    }

    /** The placement a MAX ad was loaded for ("" when it has none). */
    @JvmStatic
    fun getPlacement(ad: com.applovin.mediation.MaxAd): String = ad.placement.orEmpty()

    /** The network that served a MAX ad, in the normalized form of [normalizeNetwork]. */
    @JvmStatic
    fun getAdSource(ad: com.applovin.mediation.MaxAd): String = normalizeNetwork(ad.networkName)

    /** A mediated network name in one form for reports: trimmed and lower case. */
    @JvmStatic
    fun normalizeNetwork(name: String?): String = name.orEmpty().trim().lowercase(java.util.Locale.ROOT)

    /** The key of one network response of a waterfall: network, ad unit and network placement id. */
    @JvmStatic
    fun buildMediationKey(mediation: String, adUnitId: String, placementId: String?): String =
        mediation + "_" + adUnitId + "_" + placementId.orEmpty()

    /** The coins a reward video pays: the coin side of the video's tier (createCoinsItem), as the tiers' ranges give it. */
    @JvmStatic
    fun getRandomDimension(): Int = app.util.getTierRange(createCoinsItem(RewardVideoInfo(""))).second as Int

    /**
     * Free means not VIP-locked and zero in all three prices; any nonzero price or the VIP flag
     * makes it paid.
     */
    @JvmStatic
    fun RawPriceInfo.isFree(): Boolean {
        return !isLocked && coinPrice == 0 && diamondPrice == 0 && extraPrice == 0
    }

    /** Fires the one-time event once more than 24 hours have passed since the first start. */
    @JvmStatic
    fun logFirstDayPassedEvent() {
        val action = AfterDayStatsAction
        var firstStartTime = PreferenceUtils.getLong(0L, "Splash", "AppFirstStartTime")
        if (firstStartTime == 0L) {
            firstStartTime = System.currentTimeMillis()
            PreferenceUtils.putLong(firstStartTime, "Splash", "AppFirstStartTime")
        }
        // The flag is stored only after the event fires, so the event is sent at most once across
        // launches, and only when more than 86400000 ms (24 hours) have passed.
        if (!PreferenceUtils.getBoolean("Splash", "isLogged24hEvent", false) &&
            System.currentTimeMillis() - firstStartTime > 86400000L
        ) {
            action.invoke()
            PreferenceUtils.putBoolean("Splash", "isLogged24hEvent", true)
        }
    }

    /**
     * Integer keyframes are parsed unscaled (factor 1.0).
     */
    @JvmStatic
    fun parseIntegerValue(reader: BufferedJsonInput, composition: Composition): AnimatableValue {
        return AnimatableValue(KeyframeParser.parse(reader, composition, 1.0f, ValueParsers.integer, false), 0)
    }

    @JvmStatic
    fun parseFloatValue(reader: JsonInput, composition: Composition, isDp: Boolean): AnimatableFloatValue {
        // Only when isDp is true are the values multiplied by the display's dp scale; otherwise
        // they are kept as written.
        return AnimatableFloatValue(
            KeyframeParser.parse(
                reader,
                composition,
                if (isDp) DisplayScale.dpScale() else 1.0f,
                ValueParsers.floatNumber,
                false
            ),
            2
        )
    }

    @JvmStatic
    fun parseColorValue(reader: BufferedJsonInput, composition: Composition): AnimatableValue {
        // Colors are parsed with scale 1.0, so component values are not changed.
        return AnimatableValue(KeyframeParser.parse(reader, composition, 1.0f, ValueParsers.color, false), 2)
    }

    @JvmStatic
    fun parsePointValue(reader: BufferedJsonInput, composition: Composition): AnimatableValue {
        // Point keyframes are always multiplied by the dp scale.
        return AnimatableValue(
            KeyframeParser.parse(reader, composition, DisplayScale.dpScale(), ValueParsers.point, true),
            3
        )
    }

    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
        val background = view.background
        // Only MaterialShapeDrawable backgrounds carry an elevation here; any other background is
        // left unchanged.
        if (background is ElevatedDrawable) {
            background.setElevation(elevation)
        }
    }

    @JvmStatic
    fun setParentElevation(view: View) {
        val background = view.background
        if (background is ElevatedDrawable) {
            setParentElevation(view, background)
        }
    }

    /** Sums the elevation of all parent views and stores it on the drawable. */
    @JvmStatic
    fun setParentElevation(view: View, drawable: ElevatedDrawable) {
        val overlay = drawable.isElevationOverlayEnabled
        // Without the elevation overlay, the parent elevation is not read, so the walk up the
        // hierarchy is skipped.
        if (overlay) {
            var parent = view.parent
            var elevation = 0.0f
            // The walk stops at the first parent that is not a View, such as the window root, so
            // only elevations of View ancestors are summed.
            while (parent is View) {
                elevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            val state = drawable
            // Writes only when the sum changed, which avoids touching the drawable state on every
            // call.
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation
            }
        }
    }

    @JvmStatic
    fun withCoinDiscount(info: RawPriceInfo): RawPriceInfo {
        // Takes 300 off the coin price and never goes below zero: 500 becomes 200, 250 becomes 0.
        // The diamond, extra and test prices and the VIP flag are copied unchanged.
        val coinPrice = maxOf(0, info.coinPrice - 300)
        return RawPriceInfo(coinPrice, info.diamondPrice, info.extraPrice, info.testPrice, info.isLocked)
    }

    /**
     * Returns the stored user level and, at most once per process, requests a fresh one
     * when it has not been updated today.
     */
    @JvmStatic
    fun loadAdUserLevel(context: Context, type: String): UserLevel {
        val sdkConfig = AdsSdk.config
        var savedLevel = -1
        // Without an SDK config, no preferences are read: the level stays -1 and maps to DEFAULT,
        // updatedToday is false and savedDay is empty.
        if (sdkConfig != null) {
            savedLevel = PreferenceUtils.getInt(-1, "base_ad_sp", "ad_user_level_key")
        }
        val level = when (savedLevel) {
            0 -> UserLevel.LEVEL_0
            1 -> UserLevel.LEVEL_1
            2 -> UserLevel.LEVEL_2
            3 -> UserLevel.LEVEL_3
            else -> UserLevel.DEFAULT
        }
        val updatedToday = if (AdsSdk.config != null) {
            PreferenceUtils.getBoolean("base_ad_sp", "ad_user_level_today_update", false)
        } else {
            false
        }
        DefaultApiHolder.api
        val calendar = Calendar.getInstance()
        // Month is made 1-based and nothing is zero-padded, for example "2024-3-5" style; the
        // stored "today" value is only compared against this exact form.
        val today = calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH)
        var savedDay = ""
        if (AdsSdk.config != null) {
            val storedDay = PreferenceUtils.getString("base_ad_sp", "today", "")
            if (storedDay != null) {
                savedDay = storedDay
            }
        }
        // A request is due when the stored day differs from today or today's update flag is not
        // set, but only if no request has started in this process.
        if ((today != savedDay || !updatedToday) && !userLevelRequested) {
            userLevelRequested = true
            if (AdsSdk.config != null) {
                // Clears today's update flag before requesting, so an unfinished request leaves
                // the level marked as not updated.
                PreferenceUtils.putBoolean("base_ad_sp", "ad_user_level_today_update", false)
            }
            val callback = UserLevelCallback(type, level)
            val packageName = context.packageName
            val appId: String
            // The match is case-sensitive and "cartoon" is checked first. A package matching
            // neither substring returns the stored level with no request, while userLevelRequested
            // stays true for the rest of the process.
            if (packageName.contains("cartoon", false)) {
                appId = "391"
            } else {
                if (!packageName.contains("photoeditor", false)) {
                    return level
                }
                appId = "383"
            }
            val api = UserLevelApiHolder.api
            val cachedUserId = DeviceUtils.getAdvertisingId()
            val request: RxStream<UserLevelResult> = api.getUserLevel(
                packageName,
                if (cachedUserId.length == 0 && AppLovinPrivacySettings.hasUserConsent(context)) {
                    DeviceUtils.getOrCreateUuid(context)
                } else {
                    cachedUserId
                },
                appId,
                type
            )
            val backgroundScheduler = SchedulerPool.io()
            ObjectChecks.requireNonNull(backgroundScheduler, "scheduler is null")
            // The request is subscribed on the IO scheduler and observed on the main thread, so
            // onResult, which wraps the callback built from type and the stored level, runs on the
            // UI thread.
            val subscribed = SubscribeOnStream(request, backgroundScheduler)
            val uiScheduler = UiSchedulers.mainThread()
            val bufferSize = RxStream.bufferSize()
            ObjectChecks.verifyPositive(bufferSize, "bufferSize")
            val observed = ObserveOnStream(subscribed, uiScheduler, false, bufferSize)
            val onResult = IndexedConsumer(IndexedFunction(callback, 28), 13)
            val onError = IndexedAction(27)
            observed.subscribe(ConsumerObserver(onResult, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
        }
        // Returns the level read before any request; a fresh level from the network is not part of
        // this call's result.
        return level
    }
}
