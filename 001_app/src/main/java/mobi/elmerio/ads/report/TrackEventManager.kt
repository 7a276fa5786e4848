/*
 * Builds ad-event records from AppLovin MAX callbacks for chance, waterfall request, click,
 * impression and reward. Each record is wrapped in a one-item Flowable with a map step and passed
 * to AdSessionReporter.report, and every such report is skipped when placementName is empty.
 * Impressions also send an AppsFlyer revenue event and add the ad's revenue to a daily total kept
 * in the "ImpressionData" preferences. Each configured threshold event fires once that total
 * reaches it, and does not fire again until the daily reset. Clicks also store their time and
 * event on AdSessionReporter and attach its observer to the current top activity's lifecycle.
 */
package mobi.elmerio.ads.report

import actions.IndexedAction
import app.dispatch3.AnalyticsLogger
import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.di.BaseApplication
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appsflyer.AppsFlyerLib
import app.config.ConfigLoader
import lifecycle.LifecycleOwnerFragment
import app.codes.EventMeta
import impression.TaskAdapter
import app.ads.AdManager
import mapping.MapFunctionAdapter
import app.prefs.PreferenceUtils
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableMap
import time.DateUtils
import app.ads2.ActivityTracker
import adutil.AdUtils
import app.network.AdSessionReporter
import app.network.EventMapper
import java.util.Currency
import java.util.Locale

/**
 * Declares no fields of its own: the daily revenue state lives in preferences and the click state
 * on AdSessionReporter.
 */
@Keep
object TrackEventManager {

    /**
     * Private, so it is reached only through trackImpression, which calls it for every impression
     * before that method's empty-placement check.
     */
    private fun reportAppsFlyerAdRevenue(adUnitId: String, adType: String, ad: MaxAd) {
        val params: MutableMap<String, Any?> = HashMap()
        params["country"] = Locale.getDefault().country
        params["ad_unit"] = adUnitId
        params["ad_type"] = adType
        params["placement"] = AdUtils.getPlacement(ad)
        params["ecpm_payload"] = "encrypt"
        // The null check comes after the shared params are built but before any event is sent or
        // any preference is written, so a missing ad config leaves the daily total untouched.
        AdManager.adConfig ?: return

        // ====== 自定义收入埋点，每个收入区间只上报一次 ======
        val impressionKeys = TaskAdapter.impressionKeys

        // AppsFlyer 自定义收入事件
        val afParams: MutableMap<String, Any?> = HashMap()
        afParams["af_revenue"] = ad.revenue
        afParams["af_currency"] = Currency.getInstance(Locale.US)
        afParams.putAll(params)
        AppsFlyerLib.getInstance()
            .logEvent(BaseApplication.instance, "custom_ad_revenue", afParams)

        // ====== 自定义收入埋点，每个收入区间只上报一次 ======
        val sharedPrefName = "ImpressionData"
        val keyLastShowTime = "KEY_LAST_IMPRESSION_DATA_SHOW_TIME"
        val keyDailyRevenue = "KEY_DAILY_REVENUE"
        // The previous timestamp must be read before now overwrites it; swapping these steps would
        // compare the current moment with itself.
        val lastTime = PreferenceUtils.getLong(0, sharedPrefName, keyLastShowTime)
        val now = System.currentTimeMillis()
        PreferenceUtils.putLong(now, sharedPrefName, keyLastShowTime)
        val daysBetween = DateUtils.daysBetween(lastTime, now)

        // ====== 每天第一次重置所有收入区间状态 ======
        if (daysBetween != 0) {
            // 重置当日收入
            PreferenceUtils.putString(sharedPrefName, keyDailyRevenue, "")
            // Clearing each key's flag makes every threshold event able to fire again in the new
            // day.
            for (key in impressionKeys) {
                PreferenceUtils.putBoolean(sharedPrefName, key, false)
            }
        }
        val dailyRevenueStr = PreferenceUtils.getString(sharedPrefName, keyDailyRevenue, "")
        // An empty or unparsable stored value counts as 0.0; for example, a stored "1.5" plus an
        // ad revenue of 0.25 is saved back as "1.75".
        val dailyRevenue = dailyRevenueStr.toDoubleOrNull() ?: 0.0
        val newDailyRevenue = dailyRevenue + ad.revenue
        PreferenceUtils.putString(
            sharedPrefName,
            keyDailyRevenue,
            newDailyRevenue.toString()
        )

        // 上报达到的收入区间
        val config = ConfigLoader.config
        val eventConfig = config.getMap("Ads").getMap("AdLTVTopPercent")
        val stringList: MutableList<String> = ArrayList<String>()
        // Only keys not yet flagged since the last reset are candidates, which keeps a threshold
        // from firing twice in one day.
        for (key in impressionKeys) {
            if (!PreferenceUtils.getBoolean(sharedPrefName, key, false)) {
                stringList.add(key)
            }
        }
        val keysToLog: MutableList<String> = ArrayList<String>()
        for (eventKey in stringList) {
            // A missing or non-numeric config value becomes 0.0 and is excluded by the > 0 test.
            // For example, thresholds "0.5" and "2" with a new total of 1.75 log only the first
            // key.
            val trackValue = eventConfig.getString(eventKey).toDoubleOrNull() ?: 0.0
            if (trackValue > 0 && trackValue <= newDailyRevenue) {
                keysToLog.add(eventKey)
            }
        }
        for (eventName in keysToLog) {
            // The flag is written before the two loggers run, so a reached key is marked as done
            // even if logging it fails.
            PreferenceUtils.putBoolean(sharedPrefName, eventName, true)
            app.collect.MapUtils.logEvent(eventName)
            AnalyticsLogger.logEvent(eventName)
        }
    }


    /**
     * 上报 chance 层次的埋点
     */
    fun trackChance(
        requestId: String, placementName: String,
        chanceName: String, adFormat: String, startAsk: Long, chanceIndex: Int? = null
    ) {
        // Chance events carry no ad, so the placement slot holds an empty string and the network
        // slot is null.
        val em = EventMeta(
            requestId, placementName, chanceName, adFormat,
            "", null, startAsk, chanceIndex, null
        )
        // The record is emitted once through a Flowable whose map step uses the EventMapper and
        // adapter codes specific to this method.
        if (placementName.isNotEmpty()) {
            val source = Flowable.just(em)
            val mapper = EventMapper(em, 0)
            val adapter = MapFunctionAdapter(mapper, 11)
            AdSessionReporter.report(FlowableMap(source, adapter))
        }
    }

    /**
     * 上报 Request 层次的埋点
     */
    fun trackRequestSummary(
        adUnitId: String, requestId: String, startAsk: Long,
        placementName: String, adFormat: String, info: MaxAdWaterfallInfo?
    ) {
        // A null waterfall sends nothing.
        if (info == null) {
            return
        }
        val stringList: MutableList<EventMeta> = ArrayList<EventMeta>()
        // ask adds up the latencies in waterfall order, so each network's window starts where the
        // previous one ended: a startAsk of 1000 with latencies of 200 and 300 gives the windows
        // 1000–1200 and 1200–1500.
        var ask = startAsk
        for (response in info.getNetworkResponses()) {
            val mediation = AdUtils.normalizeNetwork(response.getMediatedNetwork().getName())
            val respKey = AdUtils.buildMediationKey(
                mediation, adUnitId,
                response.getCredentials().getString("placement_id", "")
            )
            val meta = EventMeta(
                requestId, placementName, null, adFormat, respKey,
                AdUtils.normalizeNetwork(response.getMediatedNetwork().getName()), ask, null, null
            )
            // 每个网络的结束时间 = 开始时间 + 该网络的加载耗时
            ask += response.getLatencyMillis()
            meta.setFinishAsk(ask)
            // This is an identity check on the enum constant. A loaded response is recorded as
            // "match"; any other state records the error's toString, or "unknown" when there is no
            // error.
            if (response.getAdLoadState() === MaxNetworkResponseInfo.AdLoadState.AD_LOADED) {
                meta.setOutcomeLoad("match")
            } else {
                val message = if (response.getError() != null) response.getError().toString() else "unknown"
                meta.setOutcomeLoad(message)
            }
            stringList.add(meta)
            val state = response.getAdLoadState()
        }
        // Every entry is built with the same placementName, so checking the first one decides for
        // the whole list, which is reported as a single emission rather than one per network.
        if (stringList.isNotEmpty() && stringList.first().placementName.isNotEmpty()) {
            val source = Flowable.just(stringList)
            val action = IndexedAction(21)
            AdSessionReporter.report(FlowableMap(source, action))
        }
    }


    /**
     * 记录点击相关事件
     */
    fun trackClick(
        requestId: String, placementName: String, chanceName: String,
        adFormat: String, startAsk: Int, ad: MaxAd
    ) {
        val em = EventMeta(
            requestId, placementName, chanceName, adFormat,
            AdUtils.getPlacement(ad), AdUtils.getAdSource(ad), null, startAsk, null
        )
        if (placementName.isNotEmpty()) {
            // The click time and event are stored on AdSessionReporter before the observer is
            // attached and before the report is sent.
            AdSessionReporter.lastClickTime = System.currentTimeMillis()
            AdSessionReporter.lastClickEvent = em
            // 监听当前顶层 Activity 的生命周期
            val activity: Activity? = ActivityTracker.currentActivityRef.get()
            if (activity != null) {
                val observer = AdSessionReporter.topActivityObserver
                // An activity that implements LifecycleOwner gets the observer directly. Any other
                // activity falls back to a fragment found by tag, and when neither is present no
                // observer is attached.
                if (activity is LifecycleOwner) {
                    activity.lifecycle.addObserver(observer)
                } else {
                    val fragment = activity.fragmentManager
                        .findFragmentByTag("mobi.elmerio.ads.LifecycleDispatcher.lifecycle_owner_fragment_tag") as LifecycleOwnerFragment?
                    if (fragment != null) {
                        fragment.lifecycleRegistry.addObserver(observer)
                    }
                }
            }
            val source = Flowable.just(em)
            val mapper = EventMapper(em, 1)
            val adapter = MapFunctionAdapter(mapper, 12)
            AdSessionReporter.report(FlowableMap(source, adapter))
        }
    }


    /**
     * 上报展示事件，同时处理 AppsFlyer 的收入上报
     */
    fun trackImpression(
        requestId: String, applovinAdUnitId: String, placementName: String,
        chanceName: String, adFormat: String, startAsk: Int, ad: MaxAd
    ) {
        val em = EventMeta(
            requestId, placementName, chanceName, adFormat,
            AdUtils.getPlacement(ad), AdUtils.getAdSource(ad), null, startAsk, null
        )
        // Revenue reporting comes before the placementName check, so it still runs when the
        // placement name is empty.
        reportAppsFlyerAdRevenue(applovinAdUnitId, adFormat, ad)
        if (placementName.isNotEmpty()) {
            val source = Flowable.just(em)
            val mapper = EventMapper(em, 2)
            val adapter = MapFunctionAdapter(mapper, 8)
            AdSessionReporter.report(FlowableMap(source, adapter))
        }
    }

    /**
     * 上报广告奖励事件
     */
    fun trackRewarded(
        requestId: String, placementName: String,
        chanceName: String, adFormat: String, startAsk: Int, ad: MaxAd
    ) {
        // Unlike click and impression, this passes 0 as the last EventMeta argument instead of
        // null.
        val em = EventMeta(
            requestId, placementName, chanceName, adFormat,
            AdUtils.getPlacement(ad), AdUtils.getAdSource(ad), null, startAsk, 0
        )
        if (placementName.isNotEmpty()) {
            val source = Flowable.just(em)
            val mapper = EventMapper(em, 4)
            val adapter = MapFunctionAdapter(mapper, 10)
            AdSessionReporter.report(FlowableMap(source, adapter))
        }
    }
}
