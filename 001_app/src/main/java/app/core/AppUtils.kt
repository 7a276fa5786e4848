/*
 * Holds app-wide helpers in the AppUtils singleton: ad-chance event reporting, Play Billing price
 * and period reading, preset view animations, cache file paths, remote YAML bookkeeping, lazy
 * factories and bitmap trimming. The only state it keeps is two boolean flags, and several alias
 * properties read and write those same flags. Most animation builders take their timing from the
 * RecommendSystem.DisappearDelayMilliSecond config value, so a bounce's slide repeats and its
 * fade-out start move together. getHomeBgStyle maps the resolved app style through the private
 * AssetStyle aliases and caches the chosen background in preferences.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import app.ads.AdManager
import app.ads.util.AdConfigs
import app.billing.BillingPeriod
import app.decoration2.AvatarBackground
import app.decoration2.StyleResolver
import app.core.ValueHolder as FieldValue
import app.issue.IssueBridge
import app.config.ConfigLoader
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.prefs.PreferenceUtils
import app.utils.TextFilterUtils
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Stateless apart from the flags below, so any method can be called from anywhere without setup,
 * except that the animation builders read ConfigLoader.config and need it to hold a
 * RecommendSystem map.
 */
object AppUtils {
    /** Runs [task] on the shared background pool. */
    @JvmStatic
    fun execute(task: Runnable) = app.avatar.render.EventBus.execute(task)

    /**
     * Plain shared flag with no synchronisation; initialized, versionChecked and newVersionLoaded
     * below are property-reference delegates onto this same field.
     */
    @JvmField var adsEnabled = false
    /**
     * Read and written through newVersionEnabled as well, so setting either name changes both.
     */
    @JvmField var remoteConfigLoaded = false
    // The names the photo tools click tracking reads the same flags by.
    var initialized by ::adsEnabled
    /**
     * A delegate to ::remoteConfigLoaded stores nothing of its own, so each get and set goes
     * straight to that field.
     */
    var newVersionEnabled by ::remoteConfigLoaded
    /** Set once the enable_new_version flag (issue-84rszzpz1) has been read; the same marker as adsEnabled. */
    var versionChecked by ::adsEnabled
    /**
     * With this alias, initialized, versionChecked, newVersionLoaded and adsEnabled are four names
     * for one boolean, and clearing any of them clears all four.
     */
    var newVersionLoaded by ::adsEnabled

    @JvmStatic
    fun reportDrataZa(occasion: String, isReady: Boolean) {
        // While AdManager reports it is loading, nothing below is logged at all, not even the
        // generic Ad_Chance events.
        if (AdManager.isLoading) return

        // An occasion with no ad config gives a null adMeta, and the empty placement is then
        // passed on to getAdTypeName.
        val adMeta = AdConfigs.getAdConfigByChance(occasion)
        val placement = adMeta?.placement ?: ""
        val adType = AdConfigs.getAdTypeName(placement)

        // Only the three type names listed here get a specific id. Any other adType yields an
        // empty id, and that empty id is what the adConfig check below logs.
        val issueEventId = when (adType) {
            "Interstitial" -> "ad_chance_interstitial"
            "RewardedVideo" -> "ad_chance_rewarded_video"
            "Native" -> "ad_chance_native"
            else -> ""
        }

        // Every IssueBridge event in this method is sent only while AdManager.adConfig is
        // non-null. The AppHelper and AppsFlyer events further down do not check it.
        if (AdManager.adConfig != null) {
            IssueBridge.logEvent(issueEventId)
        }

        // Occasion-specific events. An occasion can also match the finalAnalyticsEvent table below
        // (for example App_PhotoEdit_SaveSuccess_Interstitial or App_CoinCenter_RewardedVideo),
        // and then both sets fire. Occasions with no branch here only get the generic events.
        when (occasion) {
            "App_CoinCenter_TaskClaim_Native",
            "App_CoinCenter_ClaimSuccess_Native",
            "App_CoinCenter_TaskDouble_Native" -> {
                AppHelper.logOldEvent("issue-84rszzbmy", "coincenter_native_chance")
                AppHelper.logOldEvent("issue-84rszyrhu", "coincenter_native_chance")
            }

            "App_CoinCenter_TaskClaim_Interstitial" -> {
                AppHelper.logOldEvent("issue-84rszzbmy", "coincenter_interstitial_chance")
            }

            "App_CoinCenter_TaskClaim_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rszzbmy", "coincenter_rewardedvideo_chance")
            }

            "App_TaskCenter_ClaimSuccess_Native",
            "App_TaskCenter_ClaimDouble_Native" -> {
                AppHelper.logOldEvent("issue-84rszyrhu", "taskcenter_native_chance")
            }

            "App_HomePoseUnlock_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rt00k18", "homepose_rewardvideo_chance")
            }

            "App_PhotoPoseUnlock_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rt00k18", "photopose_rewardvideo_chance")
            }

            "App_ClothUnlock_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rt00k18", "clothunlock_rewardvideo_chance")
            }

            "App_SuitUnlock_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rt00k18", "suitunlocak_rewardvideo_chance")
            }

            "App_ItemUnlock_Native" -> {
                AppHelper.logOldEvent("issue-84rt00k18", "unlockitem_navtie_chance")
                AppHelper.logOldEvent("issue-84rszyrhu", "itemunlock_native_chance")
            }

            "App_AfterClothesSave_Insufficient_RewardedVideo" -> {
                AppHelper.logOldEvent("issue-84rt004m5", "ad_chance_coininsufficient_rewardedvideo")
            }

            "App_RenriMex_ReadyClicked_Interstitial" -> {
                AppHelper.logOldEvent("issue-84rt00ds7", "renrimex_interstitial_chance")
            }

            "App_PhotoEdit_SaveSuccess_Interstitial" -> {
                AppHelper.logOldEvent("issue-84rt00w9a", "ad_chance_save_interstital")
            }

            "App_PhotoEdit_SaveSuccess_Native" -> {
                AppHelper.logOldEvent("issue-84rt00w9a", "ad_chance_save_native")
            }

            "App_Photo_BeforeEditPage_Interstitial" -> {
                AppHelper.logOldEvent("issue-84rt00w9a", "ad_chance_edit_interstital")
            }

            "App_ShoppingCart_Insufficient_RewardedVideo",
            "App_StickerPurchase_Insufficient_RewardedVideo",
            "App_AvatarPurchase_Insufficient_RewardedVideo",
            "App_Background_Insufficient_RewardedVideo" -> {
                // These four coin-shortfall occasions share one IssueBridge event, so they cannot
                // be told apart in that stream.
                if (AdManager.adConfig != null) {
                    IssueBridge.logEvent("ad_chance_coininsufficient_rewardvideo")
                }
            }

            "App_CoinCenter_RewardedVideo" -> {
                if (AdManager.adConfig != null) {
                    IssueBridge.logEvent("ad_chance_coincenter_rewardvideo")
                }
                AppHelper.logOldEvent("issue-84rszzbmy", "coincenter_banner_rv_chance")
                AppHelper.logOldEvent("issue-84rszzbmy", "coincenter_rewardedvideo_chance")
            }

            "App_Vote_Interstitial" -> {
                if (AdManager.adConfig != null) {
                    IssueBridge.logEvent("ad_chance_vote_interstitial")
                }
            }
        }

        // A second, separate table that names the MapUtils event for a subset of occasions; null
        // means no such event for this occasion.
        val finalAnalyticsEvent: String? = when (occasion) {
            "App_TaskCenter_Claim_Interstitial" -> "Ad_Chance_Interstital_Taskcenter"
            "App_PhotoEdit_SaveSuccess_Interstitial" -> "Ad_Chance_Interstital_Photo"
            "App_ClothSave_Interstitial" -> "Ad_Chance_Interstital_Clothsave"
            "App_FaceSave_Interstitial" -> "Ad_Chance_Interstital_Facesave"
            "App_MakeupSave_Interstitial" -> "Ad_Chance_Interstital_Makeup"
            "App_CoinCenter_RewardedVideo" -> "Ad_Chance_RewardedVideo_Coincenter"
            "App_ShoppingCart_Insufficient_RewardedVideo" -> "Ad_Chance_RewardedVideo_Shoppingcart"
            "App_TaskCenter_ClaimSuccess_RewardedVideo" -> "Ad_Chance_RewardedVideo_Taskcenter"
            "App_Gallery_Native" -> "Ad_Chance_Native_Gallery"
            "App_ShoppingCart_Insufficient_Native" -> "Ad_Chance_Native_Shoppingcart"
            "App_PhotoEdit_SaveSuccess_Native" -> "Ad_Chance_Native_Photo"
            "App_TaskCenter_ClaimSuccess_Native" -> "Ad_Chance_Native_Taskcenter"
            else -> null
        }

        if (finalAnalyticsEvent != null) {
            if (AdManager.adConfig != null) {
                // The spread empty array sends the event with no extra parameters.
                app.collect.MapUtils.logEvent(finalAnalyticsEvent, *emptyArray<String>())
            }
        }

        // Sent on every call that passes the loading check. For example, occasion
        // App_Vote_Interstitial with adType Interstitial gives Ad_Chance, Ad_Preload with result
        // chance, and Ad_Chance_Interstitial to both AppHelper.logEvent2 and AppsFlyer. If adType
        // is empty, the event name becomes "Ad_Chance_".
        AppHelper.logEvent("Ad_Chance", "type", adType, "occasion", occasion, "ready", isReady.toString())
        AppHelper.logEvent("Ad_Preload", "result", "chance", "type", adType, "occasion", occasion, "ready", isReady.toString())
        AppHelper.logEvent2("Ad_Chance_$adType", mapOf(Pair("occasion", occasion)))
        AppHelper.logAppsFlyerEvent("Ad_Chance_$adType", mapOf(Pair("occasion", occasion)))
    }

    /**
     * Stores the version under the url string in the REMOTE_YAML group. getRemoteYamlValue looks
     * up by its own argument, so it finds this number only when given the same string.
     */
    fun saveRemoteYaml(version: Int, url: String) {
        PreferenceUtils.putInt(version, "REMOTE_YAML", url)
    }

    /**
     * Works like kotlinx awaitClose: it suspends the producer until its channel is closed, then
     * runs action. Because action sits in finally, it also runs when the coroutine is cancelled
     * while waiting.
     */
    suspend fun ProducerScope<*>.awaitClose2(action: () -> Unit) {
        // Requires that the calling coroutine's Job is this ProducerScope itself, so it must be
        // called directly in the produce or callbackFlow body and not from a child coroutine.
        if (kotlin.coroutines.coroutineContext[Job] !== this) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context".toString())
        }
        try {
            // invokeOnClose accepts only one handler per channel. A second registration on the
            // same channel, including a second call of this method, throws instead of suspending.
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            action()
        }
    }

    /**
     * Copies one integer field from a JSONObject into a map, wrapped in a ValueHolder. The pair
     * must hold the JSONObject first and a MutableMap<String, Any> second; any other types fail
     * the casts with ClassCastException.
     */
    inline fun putIntField(pair: Pair<*, *>, key: String) {
        val json = pair.first as JSONObject
        val map = pair.second as MutableMap<String, Any>
        val intValue = ShopUtils.getIntOrNull(json, key)
        // When the lookup returns null, the map is left untouched, so an earlier entry under the
        // same key survives.
        if (intValue != null) {
            map.put(key, FieldValue(intValue))
        }
    }

    /**
     * Works the same way as putIntField for strings. When the lookup returns null, the early
     * return leaves the map unchanged.
     */
    inline fun putStringField(pair: Pair<*, *>, key: String) {
        val json = pair.first as JSONObject
        val map = pair.second as MutableMap<String, Any>
        val strValue = ShopUtils.getStringOrNull(json, key) ?: return
        map.put(key, FieldValue(strValue))
    }

    /** The Java callers' form of putIntField/putStringField: the pair as an IntPair. */
    @JvmStatic
    fun putIntField(pair: app.common.IntPair, key: String) = putIntField(Pair(pair.first, pair.second), key)

    /**
     * Java-facing form of the string copy: the IntPair is rebuilt as a Kotlin Pair and handed to
     * the inline version above.
     */
    @JvmStatic
    fun putStringField(pair: app.common.IntPair, key: String) = putStringField(Pair(pair.first, pair.second), key)

    /**
     * Builds a pop-in, a sideways wiggle and a delayed pop-out in one set. The set is created with
     * shareInterpolator false, so each child keeps the curve set on it.
     */
    fun createBounceAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)

        // Pivot type 1 is relative to the view itself, so the growth from 20% to full size is
        // anchored at the right edge, half-way down.
        val appearScale = ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 1.0f, 1, 0.5f)
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)

        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)

        // Moves only horizontally, from the rest position to 7 dp to the left.
        val translate = TranslateAnimation(
            0f, -ScreenUtils.dpToPx(7).toFloat(),
            0f, 0f
        )
        translate.duration = 600
        val recommendDelay = ConfigLoader.config
            .getMap("RecommendSystem")
            .getInt("DisappearDelayMilliSecond")
        // Integer division sets how many extra 600 ms legs run. A delay of 3000 gives 5 repeats,
        // so 6 legs (3.6 s) alternating left and back because of REVERSE. Any delay under 600
        // gives 0 repeats and a single leg.
        translate.repeatCount = recommendDelay / 600
        translate.repeatMode = Animation.REVERSE
        translate.interpolator = PathInterpolatorCompat.create(0.41f, 0.0f, 0.54f, 1.0f)
        animationSet.addAnimation(translate)

        val disappearScale = ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 1, 1.0f, 1, 0.5f)
        disappearScale.duration = 200
        // The offset counts from the start of the set, so with a 3000 ms delay the shrink runs
        // from 3000 to 3200 ms. The view stays at full size for about 2.6 s after the 400 ms
        // pop-in.
        disappearScale.startOffset = ConfigLoader.config
            .getMap("RecommendSystem")
            .getInt("DisappearDelayMilliSecond").toLong()
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)

        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.startOffset = ConfigLoader.config
            .getMap("RecommendSystem")
            .getInt("DisappearDelayMilliSecond").toLong()
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)

        return animationSet
    }

    /**
     * The same 200 ms shrink and fade as the end of createBounceAnimation, but with no start
     * offset, so it hides the view at once from the same anchor.
     */
    fun createDismissAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)

        val disappearScale = ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 1, 1.0f, 1, 0.5f)
        disappearScale.duration = 200
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)

        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)

        return animationSet
    }

    /**
     * Picks a home background. The remote IssueBridge value wins when available, and the last
     * remote value is cached for runs where IssueBridge is disabled.
     */
    fun getHomeBgStyle(): AvatarBackground {
        // Only the GREEN and PURPLE aliases default to DefaultBg. Every other style, listed or
        // not, defaults to GreenhouseBg.
        val defaultBg =
            when (StyleResolver.resolveStyle()) {
                AssetStyle.GREEN,
                AssetStyle.PURPLE -> "DefaultBg"

                AssetStyle.GRAY,
                AssetStyle.DARKGRAY,
                AssetStyle.YELLOW,
                AssetStyle.BLUE,
                AssetStyle.ORANGE,
                AssetStyle.RED -> "GreenhouseBg"
                else -> "GreenhouseBg"
            }

        val bgStyle =
            if (!IssueBridge.enabled) {
                // With IssueBridge off, the cached remote choice is used when one exists;
                // otherwise the style default above is used.
                PreferenceUtils.getString("Splash", "localCachedHomeBgStyle", defaultBg)
            } else {
                val remoteBg =
                    IssueBridge.getStringFromIssue("issue-84rt015lc", "background", defaultBg)
                // Each remote read overwrites the cache, so the next run without IssueBridge shows
                // this same background.
                PreferenceUtils.putString("Splash", "localCachedHomeBgStyle", remoteBg)
                remoteBg
            }

        // Unknown names fall back to DefaultStyle. GreenhouseBg maps to RoomStyle, so a GRAY style
        // with no remote or cached value ends up as RoomStyle.
        return when (bgStyle) {
            "DefaultBg" -> AvatarBackground.DefaultStyle

            "HighlevelhouseBg" -> AvatarBackground.HighlevelhouseStyle

            "GreenhouseBg" -> AvatarBackground.RoomStyle

            "TshowBg" -> AvatarBackground.TshowStyle

            "PhotographyBg" -> AvatarBackground.PhotographyStyle

            else -> AvatarBackground.DefaultStyle
        }
    }

    /**
     * Formats the first paid pricing phase of the first subscription offer as currency symbol plus
     * amount. It returns null when there is no offer, no phase, no paid phase, or any exception
     * occurs along the way.
     */
    fun ProductDetails.formatPrice(): String? {
        try {
            val priceBlocks = this.subscriptionOfferDetails
            val firstPriceBlock = priceBlocks?.firstOrNull()
            val offerDetails = firstPriceBlock?.pricingPhases
            val pricingPeriod = offerDetails?.pricingPhaseList
            // Free phases (zero micros) are skipped, so for a free trial followed by a paid
            // period, the paid period's price is shown.
            val specialPrice = pricingPeriod?.firstOrNull { it.priceAmountMicros != 0L }
                ?: return null


            // An unknown currency code throws here and is turned into null by the catch below.
            val currency = Currency.getInstance(specialPrice.priceCurrencyCode)
            val amount = specialPrice.priceAmountMicros.toDouble()

            // Play Billing prices are in micros, so 12990000 becomes 12.99.
            val value = amount / 1000 / 1000

            // Zero grouping size turns off thousands separators, so 1234.5 prints as 1234.5.
            val numberFormat = DecimalFormat().apply {
                maximumFractionDigits = 2
                groupingSize = 0
                // Rounding up means 1234567 micros (1.234567) prints as 1.24, not 1.23. Whole
                // amounts print with no decimals, so 5000000 micros prints as 5.
                roundingMode = RoundingMode.UP
            }
            val formatPrice = numberFormat.format(value)
            // The symbol is the one Currency gives for the default locale, so the same code can
            // print as a symbol or as letters depending on the device.
            return "${currency.symbol}$formatPrice"
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Returns an empty string when the context is null. A copy of the configuration is set to
     * English before the English context is made from it.
     */
    fun getEnglishString(context: Context?, resId: Int): String {
        return context?.run {
            val config = Configuration(resources.configuration)
            config.setLocale(Locale.ENGLISH)
            val englishContext = createConfigurationContext(config)
            // Only the English resources are read; the calling context and its configuration are
            // left as they were.
            englishContext?.resources?.getString(resId)
        } ?: ""
    }

    /**
     * Despite the name, this returns the longest free-trial length, in days, across all
     * subscription offers. An offer whose first free phase has an unlisted period or no free phase
     * counts as 0. For example, trials of P1W and P1M give max(7, 30) = 30.
     */
    fun ProductDetails.getMinPeriodDays(): Int {
        return try {
            subscriptionOfferDetails?.iterator()?.run {
                var maxDays: Int? = null
                forEach { priceBlock ->
                    val phases = priceBlock.pricingPhases.pricingPhaseList
                    // Only the first zero-price phase of each offer is considered.
                    val freePeriod = phases.firstOrNull { it.priceAmountMicros == 0L }
                    val days = when (freePeriod?.billingPeriod) {
                        "P3M" -> 90
                        "P6M" -> 180
                        "P1M" -> 30
                        "P1W" -> 7
                        "P1Y" -> 365
                        "P3D" -> 3
                        else -> 0
                    }
                    maxDays = maxOf(maxDays ?: days, days) // 更新最大值
                }
                maxDays ?: 3 // 空集合时返回默认3天
            } ?: 3 // 无订阅优惠时返回默认值
        } catch (_: NumberFormatException) {
            3 // 转换异常时返回默认值
        }
    }

    /**
     * The same appear, bob and disappear timeline as createBounceAnimation, but pivoted near the
     * top-left and with a vertical slide from createRepeatSlideAnimation.
     */
    fun createRecommendShowAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)

        // Pivot at 16% of the width along the top edge, so the view grows out of a point near its
        // upper-left corner.
        val appearScale = ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 0.16f, 1, 0f)
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)

        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)

        // A fresh slide instance is added on each call, so no Animation object is shared between
        // two sets.
        animationSet.addAnimation(createRepeatSlideAnimation())

        val disappearScale = ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 1, 0.16f, 1, 0f)
        disappearScale.duration = 200
        disappearScale.startOffset = ConfigLoader.config
            .getMap("RecommendSystem")
            .getInt("DisappearDelayMilliSecond").toLong()
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)

        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.startOffset = ConfigLoader.config
            .getMap("RecommendSystem")
            .getInt("DisappearDelayMilliSecond").toLong()
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)

        return animationSet
    }

    /**
     * The immediate hide that matches createRecommendShowAnimation: same anchor and curves, with
     * no config delay.
     */
    fun createShortHideAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)

        val disappearScale = ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, 1, 0.16f, 1, 0f)
        disappearScale.duration = 200
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)

        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)

        return animationSet
    }

    /**
     * Sweeps the view once from left of its start to past width, 1500 ms per pass, with 5 repeats
     * for 6 passes (9 s). The default RESTART repeat mode makes each pass jump back to the left.
     */
    fun createShakeAnimation(width: Int): TranslateAnimation {
        val paddingPx = ScreenUtils.dpToPx(70).toFloat()
        // The start and end are both pushed out by 70 dp converted to px plus a further 70 px.
        // With paddingPx 210 and width 1080, the sweep runs from -280 to 1360.
        val translateAnimation =
            TranslateAnimation(
                -paddingPx - 70,
                width + paddingPx + 70,
                0f,
                0f
            )
        translateAnimation.duration = 1500
        // fillAfter keeps the view at the far-right end position after the last pass instead of
        // snapping back.
        translateAnimation.fillAfter = true
        translateAnimation.interpolator =
            PathInterpolatorCompat.create(0.69f, 0.28f, 0.43f, 0.85f)
        translateAnimation.repeatCount = 5
        return translateAnimation
    }

    /**
     * Combines the versioned data dir, the cache type appended directly with no separator in
     * between, and the hashed key, all passed to StringUtils.join.
     */
    fun buildCachePath(cacheType: Int, uniqueKey: String): String {
        val baseDir = AvatarUtils.getVersionedDataDir()
        val hashedKey = AvatarUtils.getHashedFileName(uniqueKey)
        return StringUtils.join(StringBuilder().append(baseDir).append(cacheType), File.separator, hashedKey)
    }

    /**
     * Returns the unit of the first paid phase of the first offer. A null receiver or a missing
     * period defaults to Year.
     */
    fun ProductDetails?.getSubscriptionPeriodUnit(): BillingPeriod {
        return if (this == null) {
            BillingPeriod.Year
        } else {
            val firstBillingPeriod = subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros != 0L } // 排除免费的阶段
                ?.billingPeriod // 获取计费周期代码，例如 "P1Y", "P1M", "P1W"

            val periodCode = firstBillingPeriod?.uppercase(Locale.getDefault())

            if (periodCode.isNullOrEmpty()) {
                BillingPeriod.Year // 如果找不到，默认为年
            } else {
                // Units other than M and W, such as a day period like P3D, also fall to Year.
                when (periodCode.last()) { // 取周期代码的最后一个字母
                    'M' -> BillingPeriod.Month // P1M -> 'M' -> Month
                    'W' -> BillingPeriod.Week // P1W -> 'W' -> Week
                    else -> BillingPeriod.Year // P1Y 或其他情况 -> Year
                }
            }
        }
    }

    /**
     * Pivots at the bottom centre (half the width, full height), so the view rises out of its
     * bottom edge. The timeline is the same as createRecommendShowAnimation.
     */
    fun createCenterPopInAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        // Animation.RESTART has the value 1, the same as relative-to-self, so these pivots are
        // fractions of the view's own size.
        val appearScale = ScaleAnimation(
            0.2f,
            1.0f,
            0.2f,
            1.0f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            1f
        )
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)
        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)
        animationSet.addAnimation(createRepeatSlideAnimation())
        val disappearScale = ScaleAnimation(
            1.0f,
            0.2f,
            1.0f,
            0.2f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            1f
        )
        disappearScale.duration = 200
        disappearScale.startOffset =
            ConfigLoader.config.getMap("RecommendSystem").getInt(
                "DisappearDelayMilliSecond"
            ).toLong()
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)
        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.startOffset = ConfigLoader.config.getMap("RecommendSystem").getInt(
            "DisappearDelayMilliSecond"
        ).toLong()
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)
        return animationSet
    }

    /**
     * The immediate hide that matches createCenterPopInAnimation, anchored at the bottom centre.
     */
    fun createCenterPopOutAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        val disappearScale = ScaleAnimation(
            1.0f,
            0.2f,
            1.0f,
            0.2f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            1f
        )
        disappearScale.duration = 200
        disappearScale.interpolator = PathInterpolatorCompat.create(0.26f, 0.0f, 0.6f, 0.2f)
        animationSet.addAnimation(disappearScale)
        val disappearAlpha = AlphaAnimation(1.0f, 0.0f)
        disappearAlpha.duration = 200
        disappearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(disappearAlpha)
        return animationSet
    }

    /**
     * Returns 0 when no version has been stored for valueKey.
     */
    fun getRemoteYamlValue(valueKey: String): Int {
        return PreferenceUtils.getInt(0, "REMOTE_YAML", valueKey)
    }

    /**
     * Reads from the bundled config tree RemoteYaml -> valueKey -> URL; what happens when a level
     * is missing depends on ConfigLoader's maps.
     */
    fun getRemoteYamlUrl(valueKey: String): String {
        return ConfigLoader.config.getMap("RemoteYaml").getMap(valueKey).getString("URL")
    }

    fun getRemoteYamlVersion(valueKey: String): Int {
        return ConfigLoader.config.getMap("RemoteYaml").getMap(valueKey).getInt("Version")
    }

    /**
     * Only the 400 ms appear part of createBounceAnimation, with the same right-middle anchor and
     * no slide or hide.
     */
    fun createFadeScaleInAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        val appearScale = ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, 1, 1.0f, 1, 0.5f)
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)
        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)
        return animationSet
    }

    /**
     * Only the appear part of createRecommendShowAnimation, anchored near the top-left.
     */
    fun createCornerScaleInAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        val appearScale = ScaleAnimation(
            0.2f,
            1.0f,
            0.2f,
            1.0f,
            Animation.RESTART,
            0.16f,
            Animation.RESTART,
            0f
        )
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)
        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)
        return animationSet
    }

    /**
     * Only the appear part of createCenterPopInAnimation, anchored at the bottom centre.
     */
    fun createCenterScaleInAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        val appearScale = ScaleAnimation(
            0.2f,
            1.0f,
            0.2f,
            1.0f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            1f
        )
        appearScale.duration = 400
        appearScale.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
        animationSet.addAnimation(appearScale)
        val appearAlpha = AlphaAnimation(0.0f, 1.0f)
        appearAlpha.duration = 400
        appearAlpha.interpolator = LinearInterpolator()
        animationSet.addAnimation(appearAlpha)
        return animationSet
    }

    fun buildTempCachePath(cacheType: Int, uniqueKey: String): String {
        val baseDir = AvatarUtils.getVersionedDataDir()
        val hashedKey = AvatarUtils.getHashedFileName(uniqueKey)
        // No separator is added after baseDir, so it must already end in one. For baseDir
        // "/data/v1/", cacheType 2 and hash "ab12", the result is "/data/v1/2/ab12.temp".
        return "$baseDir$cacheType${File.separator}$hashedKey.temp"
    }

    /**
     * A 7 dp downward bob, run once plus delay / 600 repeats and reversed each leg, so it lasts
     * about as long as the config delay before the timed hide starts.
     */
    fun createRepeatSlideAnimation(): TranslateAnimation {
        return TranslateAnimation(
            0f,
            0f,
            0f,
            ScreenUtils.dpToPx(7).toFloat()
        ).apply {
            duration = 600
            val recommendDelay = ConfigLoader.config
                .getMap("RecommendSystem")
                .getInt("DisappearDelayMilliSecond")
            repeatCount = recommendDelay / 600
            repeatMode = Animation.REVERSE
            interpolator = PathInterpolatorCompat.create(0.41f, 0.0f, 0.54f, 1.0f)
        }
    }

    /**
     * Maps each of the three modes onto the standard lazy with that same mode; the when covers
     * every enum value, so no else is needed.
     */
    fun <T> createStrategy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
        when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

            LazyThreadSafetyMode.PUBLICATION ->
                lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

            LazyThreadSafetyMode.NONE ->
                lazy(LazyThreadSafetyMode.NONE, initializer)
        }

    /**
     * Kotlin's lazy with no mode is SYNCHRONIZED, so the initializer runs at most once even with
     * several threads.
     */
    @JvmStatic
    fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Crops a bitmap to the bounds of its non-transparent pixels (ImageLoadTarget, before a
     * sticker shape is added); a fully transparent bitmap is returned unchanged.
     */
    fun trimBitmap(bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Copies the whole bitmap as ARGB ints, so memory grows with width times height, for
        // example about 4 MB for a 1024 x 1024 image.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The top 8 bits hold alpha, so any pixel that is not fully transparent, even at
                // alpha 1, widens the bounds.
                if (pixels[y * width + x] ushr 24 != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        // right stays -1 only when no pixel had alpha, and then the original bitmap object is
        // returned.
        if (right < 0) return bitmap
        // Bounds are inclusive, hence the +1. Visible pixels at (1,1) and (2,3) give a 2 x 3 crop
        // starting at (1,1).
        return android.graphics.Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }
}

/** The home styles in declaration order, under the names getHomeBgStyle gives them. */
private object AssetStyle {
    /**
     * These are aliases of AppStyleType values, compared by equality in the when of
     * getHomeBgStyle; changing which value a name points to changes which background that style
     * gets.
     */
    val GREEN = app.decoration2.AppStyleType.DefaultStyle
    val PURPLE = app.decoration2.AppStyleType.DefaultStyleWithRoomBg
    val GRAY = app.decoration2.AppStyleType.DefaultStyleWithPkRoomBg
    val DARKGRAY = app.decoration2.AppStyleType.TabStyle
    val YELLOW = app.decoration2.AppStyleType.FunctionEntryStyle
    val BLUE = app.decoration2.AppStyleType.FunctionTabStyle
    val ORANGE = app.decoration2.AppStyleType.AppStyle
    val RED = app.decoration2.AppStyleType.GameStyle
}
