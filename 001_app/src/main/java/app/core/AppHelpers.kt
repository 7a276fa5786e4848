/*
 * Helpers for rate-alert eligibility, RxJava-style error and scheduler handling, CDN image
 * addresses, event-window dates and analytics clicks. shouldShowRateAlert applies shared gates
 * first: device support, the global remote switch and a country block list. It then applies
 * per-screen rules and hands the final repeat decision to isRateAlertSuppressed. Both read remote
 * settings from RateAlertTracker's "AlertChance" section and local flags stored under
 * "rate_alert_sp". isEventActive depends on parseDateToMillis returning 0 for missing dates. Each
 * tracking method fills NewVersionFlag, unless it is already loaded, before logging its event.
 */
package app.core

import android.text.TextUtils
import registry.TypeAdapterRegistry
import app.avatar4.ScreenUtils as DeviceUtils
import io.reactivex.internal.functions.ObjectHelper as Preconditions
import app.clothes.ClothesListResult
import app.feature.ClothesRef
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import app.coin.price.CoinViewModel
import app.config.ConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.internal.util.ExceptionHelper
import app.avatar.util.AbTestFlags
import app.issue.IssueBridge
import app.avatar.mapping.ModelCreator
import clothes.parse.ClothesStyleParser
import app.prefs.PreferenceUtils
import io.reactivex.Scheduler
import app.remote.RateAlertTracker
import java.io.Closeable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Callable

object AppHelpers {

    /**
     * Runs the Callable and returns its value as a Scheduler. A null result fails requireNonNull,
     * and a non-Scheduler result fails the cast. Either failure, and any other throwable, goes
     * through ExceptionHelper.wrapOrThrow. That rethrows Errors, passes RuntimeExceptions on
     * unchanged and wraps checked exceptions in a RuntimeException.
     */
    fun callScheduler(c: Callable<*>): Scheduler {
        return try {
            val result = c.call()
            Preconditions.requireNonNull(result, "Scheduler Callable result can't be null")
            result as Scheduler
        } catch (e: Throwable) {
            throw ExceptionHelper.wrapOrThrow(e)
        }
    }

    /**
     * Closes the resource while keeping the primary failure. With no pending throwable, a close
     * failure propagates. With one, the close failure is attached to th instead of replacing it. A
     * null resource is a no-op.
     */
    fun closeSuppressed(autoCloseable: Closeable?, th: Throwable?) {
        if (null != autoCloseable) {
            if (th == null) {
                autoCloseable.close()
            } else {
                try {
                    autoCloseable.close()
                } catch (th2: Throwable) {
                    AppHelper.addSuppressedSafe(th, th2)
                }
            }
        }
    }

    /**
     * Turns a month-day string into epoch millis for the current year. For example, "3/15" becomes
     * "<current year>-3-15" and parses as local midnight of that day. Null, empty or unparsable
     * input yields 0, which callers compare against as a time.
     */
    fun parseDateToMillis(str: String?): Long {
        if (TextUtils.isEmpty(str)) return 0
        return try {
            val instance: Calendar = Calendar.getInstance()
            instance.timeInMillis = System.currentTimeMillis()
            val stringBuilder = StringBuilder()
            stringBuilder.append(instance.get(Calendar.YEAR))
            stringBuilder.append("-")
            stringBuilder.append(str!!.replace("/", "-"))
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(
                stringBuilder.toString()
            )!!
                .time
        } catch (unused: Exception) {
            0
        }
    }

    /**
     * Decides whether the rate alert may show on the screen chosen by i, where 0 to 4 select the
     * sticker, clothes, photo, home and sticker-share cases by their config keys. Any other value
     * returns false. The shared gates run first for every case.
     */
    fun shouldShowRateAlert(i: Int): Boolean {
        var z = false
        if (DeviceUtils.isSupported().not()) {
            return false
        }
        if (RateAlertTracker.getInstance().getBoolean("isTotalRateAlertOpen")
                .not()
        ) {
            return false
        }
        // CloseCountry is a comma-separated list of country codes. It is split without trimming,
        // so an entry like " US" with a space does not match "US".
        val g = RateAlertTracker.getInstance().getString("CloseCountry")
        val country: String = Locale.getDefault().country
        if (!TextUtils.isEmpty(g) && !TextUtils.isEmpty(country)) {
            if (g.split(",").contains(
                    country.uppercase(Locale.getDefault())
                )
            ) {
                return false
            }
        }
        when (i) {
            0 -> {
                if (CoinViewModel.getInstance().isPriceFree()) return false
                if (RateAlertTracker.getInstance().getSection("AlertChance")
                        .getBoolean("isStickerRateAlertOpen")
                        .not()
                ) return false
                // The flag defaults to true, so the first visit returns false and, through also,
                // stores false. Only the second and later visits reach the suppression check. The
                // write happens even though this call returns false.
                if (PreferenceUtils.getBoolean("rate_alert_sp", "isFirstIntoSticker", true)
                                .also {
                                    if (it) {
                                        PreferenceUtils.putBoolean(
                                            "rate_alert_sp",
                                            "isFirstIntoSticker",
                                            false
                                        )
                                    }
                                }
                ) return false
                // The sticker and clothes cases use the non-gift branch of isRateAlertSuppressed.
                return isRateAlertSuppressed(false).not()
            }
            1 -> {
                if (CoinViewModel.getInstance().isPriceFree()) return false
                if (RateAlertTracker.getInstance().getSection("AlertChance")
                        .getBoolean("isClothRateAlertOpen")
                        .not()
                ) return false
                if (PreferenceUtils.getBoolean("rate_alert_sp", "isFirstIntoClothes", true)
                                .also {
                                    if (it) {
                                        PreferenceUtils.putBoolean(
                                            "rate_alert_sp",
                                            "isFirstIntoClothes",
                                            false
                                        )
                                    }
                                }
                ) return false
                return isRateAlertSuppressed(false).not()
            }
            2 -> {
                if (RateAlertTracker.getInstance().getSection("AlertChance")
                        .getBoolean("isPhotoRateAlertOpen")
                        .not()
                ) return false
                // The photo case skips the price and first-visit checks and uses the gift-cancel
                // timing in isRateAlertSuppressed.
                return isRateAlertSuppressed(true).not()
            }
            3 -> {
                // The home case excludes VIP users, while case 4 requires VIP.
                if (CoinViewModel.getInstance().isVipActive) return false
                if (RateAlertTracker.getInstance().getSection("AlertChance")
                        .getBoolean("isHomeRateAlertOpen")
                        .not()
                ) return false
                if (PreferenceUtils.getBoolean(
                                "rate_alert_sp",
                                "showSubscriptionFromAvatarLimit",
                                false
                            )
                ) {
                    // Each call counts as one home entry after the subscription was shown from the
                    // avatar limit, so calling this more than once per visit inflates the count.
                    PreferenceUtils.putInt(
                        PreferenceUtils.getInt(
                            0,
                            "rate_alert_sp",
                            "enterTimesAfterShowSub"
                        ) + 1,
                        "rate_alert_sp",
                        "enterTimesAfterShowSub"
                    )
                    // The && operators bind tighter than ||, so this reads as: at least 3 entries
                    // AND (never shown OR shown in PrivaRio, re-show enabled, canceled there and
                    // TimeLimit hours elapsed). For example, TimeLimit "24" needs 24 × 3600 × 1000
                    // = 86,400,000 ms since canceledTimeInPrivaRio. parseInt throws on a
                    // non-numeric TimeLimit, but only when the earlier conditions hold.
                    if (PreferenceUtils.getInt(
                                    0,
                                    "rate_alert_sp",
                                    "enterTimesAfterShowSub"
                                ) >= 3 &&
                        (!PreferenceUtils.getBoolean(
                            "rate_alert_sp",
                            "alreadyShowRateAlert",
                            false
                        ) ||
                                PreferenceUtils.getBoolean(
                                    "rate_alert_sp",
                                    "alreadyShowRateAlertInPrivaRio",
                                    false
                                ) &&
                                RateAlertTracker.getInstance().getSection("AlertChance")
                                    .getSection("ShowAgainAfterClickCancel")
                                    .getBoolean("Enabled") &&
                                PreferenceUtils.getBoolean(
                                    "rate_alert_sp",
                                    "canceledInPrivaRio",
                                    false
                                ) &&
                                System.currentTimeMillis() - PreferenceUtils.getLong(
                                    0L,
                                    "rate_alert_sp",
                                    "canceledTimeInPrivaRio"
                                ) >= Integer.parseInt(
                            RateAlertTracker.getInstance().getSection("AlertChance").getSection("ShowAgainAfterClickCancel")
                                    .getString("TimeLimit")
                        ) * 3600L * 1000)
                    ) {
                        z = true
                    }
                    return z
                }
                // Without the subscription-from-avatar-limit flag, the home case never shows the
                // alert.
                return false
            }
            4 -> {
                if (CoinViewModel.getInstance().isVipActive.not()) return false
                if (RateAlertTracker.getInstance().getSection("AlertChance")
                        .getBoolean("isStickerShareRateAlertOpen")
                        .not()
                ) return false
                // Sticker share shows only until the alert has been shown once, with no cancel or
                // timing re-check.
                return PreferenceUtils.getBoolean(
                        "rate_alert_sp",
                        "alreadyShowRateAlert",
                        false
                ).not()
            }
            else -> return false
        }
    }


    /**
     * Builds the preview address from a base taken from a system property, with a fixed default.
     * Only id -1 matters: it selects "common", and any other id selects "decoration/preview". For
     * example, (3, "a.png") gives base + "/res/pato/decoration/preview/a.png".
     */
    fun buildPreviewIconUrl(i: Int, str: String): String = System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/" + (if (i == -1) "common" else "decoration/preview") + "/" + str

    @JvmStatic
    fun buildIconUrl(i: Int, str: String): String {
        // Same as buildPreviewIconUrl but uses the "decoration" folder without "preview".
        return System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/" + (if (i == -1) "common" else "decoration") + "/" + str
    }


    /**
     * Keeps only the sign of j; 0 counts as positive and gives +INFINITE.
     */
    fun infiniteDurationOf(j: Long): Duration {
        return if (j < 0) -Duration.INFINITE else Duration.INFINITE
    }

    /**
     * Returns true when the alert must stay hidden. An alert never shown is never suppressed. Once
     * shown, it stays suppressed unless re-show after cancel is enabled. Then z false with a
     * PrivaRio show and cancel waits TimeLimit hours. z true with a gift cancel and no PrivaRio
     * show waits GiftTimeLimit hours. Every other combination stays suppressed.
     */
    fun isRateAlertSuppressed(z: Boolean): Boolean {
        if (PreferenceUtils.getBoolean("rate_alert_sp", "alreadyShowRateAlert", false)) {
            if (RateAlertTracker.getInstance().getSection("AlertChance").getSection("ShowAgainAfterClickCancel").getBoolean("Enabled")) {
                if (PreferenceUtils.getBoolean(
                                "rate_alert_sp",
                                "alreadyShowRateAlertInPrivaRio",
                                false
                            ) && PreferenceUtils.getBoolean(
                        "rate_alert_sp",
                        "canceledInPrivaRio",
                        false
                    ) && !z
                ) {
                    // An absent cancel time reads as 0L, so the elapsed time is huge and the wait
                    // counts as over. The Int × 3600L product is computed in Long, so large hour
                    // values do not overflow Int.
                    return if (System.currentTimeMillis() - PreferenceUtils.getLong(
                                    0L,
                                    "rate_alert_sp",
                                    "canceledTimeInPrivaRio"
                                ) >= Integer.parseInt(
                                RateAlertTracker.getInstance().getSection("AlertChance").getSection("ShowAgainAfterClickCancel")
                                        .getString("TimeLimit")
                        ) * 3600L * 1000
                    ) {
                        false
                    } else {
                        true
                    }
                } else if (PreferenceUtils.getBoolean(
                                "rate_alert_sp",
                                "alreadyShowRateAlertInPrivaRio",
                                false
                            ) || !PreferenceUtils.getBoolean(
                                "rate_alert_sp",
                                "canceledInGift",
                                false
                            ) || !z
                ) {
                    return true
                } else {
                    // GiftTimeLimit is read with getInt, while TimeLimit is read as a string and
                    // parsed. For example, GiftTimeLimit 12 requires 43,200,000 ms since
                    // canceledTimeInGift.
                    return !(System.currentTimeMillis() - PreferenceUtils.getLong(
                            0L,
                            "rate_alert_sp",
                            "canceledTimeInGift"
                        ) >= RateAlertTracker.getInstance().getSection(
                            "AlertChance"
                    ).getSection("ShowAgainAfterClickCancel").getInt("GiftTimeLimit") * 3600L * 1000)
                }
            }
            return true
        } else {
            return false
        }
    }

    @JvmStatic
    fun isEventActive(): Boolean {
        // Active in the half-open window [StartTime, EndTime). A missing StartTime parses to 0 and
        // is always passed. A missing EndTime parses to 0, so the event is never active.
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis >= parseDateToMillis(
                ConfigLoader.config.getSection("EventOperation").getString("StartTime")
            ) && currentTimeMillis < parseDateToMillis(
                ConfigLoader.config.getSection("EventOperation").getString("EndTime")
        )
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Routes an error that no subscriber can receive. Null becomes a NullPointerException.
     * Bug-type exceptions (missing onError, backpressure, illegal state or argument, NPE,
     * composite) go through unwrapped. Anything else is wrapped in UndeliverableException. The
     * error is printed and then handed to the current thread's uncaught-exception handler.
     */
    fun reportUndeliverableError(th: Throwable?) {
        var th2 = th ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        if (th != null &&
            th !is OnErrorNotImplementedException && th !is MissingBackpressureException && th !is IllegalStateException &&
            th !is NullPointerException && th !is IllegalArgumentException &&
            th !is CompositeException
        ) {
            th2 = UndeliverableException(
                    th
            )
        }
        th2.printStackTrace()
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, th2)
    }

    @JvmStatic
    fun trackPrivarioPageClick() {
        // The new-version flag is read only once
        if (!NewVersionFlag.loaded) {
            // The flag defaults to false when the issue setting is absent. Setting loaded
            // afterwards means later calls skip this lookup.
            NewVersionFlag.enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            NewVersionFlag.loaded = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "privario_page_click",null)
    }

    @JvmStatic
    fun buildTypeAdapter(list: List<*>): ClothesListResult {
        // Each ModelCreator receives the registry it is registered in, plus its own numeric code.
        // The parser output is cast to ClothesListResult and throws ClassCastException if it is
        // anything else.
        return ClothesStyleParser(
            TypeAdapterRegistry().apply {
                register(ClothesRef::class.java, ModelCreator(this, 8))
                register(FeatureCellInfo::class.java, ModelCreator(this, 11))
                register(FeatureGroup::class.java, ModelCreator(this, 9))
            }
        ).parseStyleConfig(list) as ClothesListResult
    }

    fun subtractDuration(l: Long, l2: Long, timeUnit: DurationUnit): Duration {
        // kotlin.time sums the parts without overflow; an overflow saturates to an infinite duration.
        return l.toDuration(timeUnit) - l2.toDuration(timeUnit)
    }

    /** Runs [block] in a child scope of the caller and returns its result (or rethrows its failure). */
    @JvmStatic
    suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /**
     * Same lazy flag load as trackPrivarioPageClick, then logs the create-photo click.
     */
    fun trackCreatePhotoClick() {
        if (!NewVersionFlag.loaded) {
            NewVersionFlag.enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            NewVersionFlag.loaded = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "createphoto_click",null)
    }

    /**
     * Same lazy flag load, then logs the templates click.
     */
    @JvmStatic
    fun trackTemplatesClick() {
        if (!NewVersionFlag.loaded) {
            NewVersionFlag.enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            NewVersionFlag.loaded = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "templates_click",null)
    }

    /** The picture of a decoration or background: its CDN address from id and file name. */
    @JvmStatic
    fun getImageModel(id: Int, name: String): Any = buildIconUrl(id, name)

    @JvmStatic
    fun getTierBadge(result: app.exchange.PermissionResult): Int = app.util.getTierBadge(result)

    @JvmStatic
    fun getTierFrame(result: app.exchange.PermissionResult): Int = app.util.getTierFrame(result)

    @JvmStatic
    fun getTierBackground(result: app.exchange.PermissionResult): Int = app.util.getTierBackground(result)

    @JvmStatic
    fun getTierRange(result: app.exchange.PermissionResult): app.common.IntPair = app.util.getTierRange(result)

    @JvmStatic
    fun logCoinTask(eventName: String, status: Boolean) = app.util.logCoinTask(eventName, status)
}
