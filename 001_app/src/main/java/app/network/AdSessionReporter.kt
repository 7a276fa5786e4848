/*
 * Holds one ad session's state in a singleton and sends reports built from it on the io scheduler.
 * reportDeviceInfo gathers device, privacy and app details under sessionId and uploads them.
 * flushSession stamps the current session with its elapsed time, sends it through runAsync if it
 * names a placement, and then clears it. sessionStartMillis and currentSession must be set before
 * flushSession for anything to be sent, and customerUserId reads and writes the same sessionId
 * that gates the device report.
 */
package app.network

import android.os.Build
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import app.codes.DeviceInfo
import app.codes.EventMeta
import app.ads2.AdsSdk
import app.device.info.DeviceUtils
import mapping.MapFunctionAdapter as LambdaAdapter
import app.network.EventMapper as BannerAdHelper
import actions.IndexedAction
import actions.flatMap
import mobi.elmerio.ads.core.network.TopActivityObserver
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

object AdSessionReporter {
    val sharedState = ApiService.sharedState
    val topActivityObserver = TopActivityObserver()

    /**
     * -1 means no session is running, and flushSession returns at once on it.
     */
    var sessionStartMillis: Long = -1
    var sessionId = ""
    var currentSession: EventMeta? = null
    var sessionActive: Boolean = false

    // The last ad click, kept so the top activity's lifecycle can be tied to it.
    var lastClickTime: Long = 0
    var lastClickEvent: EventMeta? = null

    // The user id that device reports are sent under.
    var customerUserId: String
        get() = sessionId
        set(value) {
            sessionId = value
        }

    fun <T> report(source: Flowable<T>) = source.runAsync()


    fun reportDeviceInfo() {
        // With no id set, no device report is built or sent at all.
        if (sessionId.isEmpty()) return

        // Consent gives "0" and no consent gives "1".
        val limitAdTracking = if (AppLovinPrivacySettings.hasUserConsent(AdsSdk.application)) "0" else "1"
        val sdkVer = DeviceUtils.getAdvertisingId()
        val device = Build.HARDWARE
        val build = Build.FINGERPRINT
        val deviceInfo = DeviceInfo(
            limitAdTracking,
            sdkVer,
            device,
            build,
            DeviceUtils.getTotalMemory(),
            DeviceUtils.getScreenResolution(),
            Build.VERSION.RELEASE,
            DeviceUtils.getNetworkCountry(),
            if (DeviceUtils.hasCountry) "SIM" else "Setting",
            Build.BRAND,
            Build.MODEL,
            DeviceUtils.getLanguage2(),
            AppLovinSdk.VERSION,
            DeviceUtils.getOrCreateUuid(AdsSdk.application),
            DeviceUtils.getTimeZoneOffset(),
            DeviceUtils.getVersionName(),
            DeviceUtils.getVersionCode(),
            AdsSdk.application?.packageName.orEmpty()
        )
        // The session id is attached after construction rather than passed to the constructor.
        deviceInfo.setIdAndroid(sessionId)

        // The upload is subscribed on the io scheduler, with its result and error going to
        // handlers 22 and 23.
        sharedState.uploadDeviceInfo(deviceInfo)
            .subscribeOn(Schedulers.io())
            .subscribe(IndexedAction(22), IndexedAction(23))


    }

    fun flushSession() {
        if (sessionStartMillis == (-1).toLong()) return
        val session = currentSession
        // Period is the elapsed milliseconds cut to Int, so a session started at 10000 and flushed
        // at 11500 gets 1500.
        session?.setPeriod((System.currentTimeMillis() - sessionStartMillis).toInt())

        // A session without a placement name is not sent, yet it is still cleared below.
        if (session != null && session.placementName.isNotEmpty()) {
            Flowable.just(session)
                .map(LambdaAdapter(BannerAdHelper(session, 3), 9))
                .runAsync()
        }

        // The reset runs whether or not a report went out, so a second call in a row returns at
        // the guard.
        sessionStartMillis = -1
        currentSession = null
    }

    /**
     * Both report and flushSession send through this one pipeline, which buffers on backpressure
     * and works on the io scheduler.
     */
    fun <T> Flowable<T>.runAsync() {
        this.flatMap(IndexedAction(24))
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .subscribe(
                IndexedAction(25), IndexedAction(26)
            )
    }

}
