/*
 * Collects device, app and locale facts for ad-related code, reading the Android context from
 * AdsSdk.application and falling back to an empty string, -1 or a default whenever it is absent.
 * Country and advertising-id lookups first check AppLovin user consent before reading telephony
 * data or starting the advertising-id thread. getOrCreateUuid stores its generated id in the
 * "base_ad_sp" preferences only while AdManager.adConfig is non-null.
 */
package app.device.info

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager

import androidx.profileinstaller.ProfileInstallerTask

import app.ads.AdManager
import app.ads2.AdsSdk
import app.prefs.PreferenceUtils

import com.applovin.sdk.AppLovinPrivacySettings

import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

object DeviceUtils {

    /**
     * Set by each getNetworkCountry call: true only when telephony gave a non-empty country code,
     * false when the locale fallback was used.
     */
    var hasCountry = true
    @JvmField var advertisingId: String = ""
    /**
     * Guards getAdvertisingId so its background thread is started at most once while this stays
     * true.
     */
    var advertisingIdFetching = false

    fun getVersionCode(): Int {
        val application = AdsSdk.application ?: return -1
        return try {
            val packageName = application.packageName
            val packageInfo: PackageInfo? = application.packageManager?.getPackageInfo(packageName, 0)
            // Uses the int versionCode field, giving -1 when the package info is missing or the
            // lookup throws.
            packageInfo?.versionCode ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    fun getVersionName(): String {
        val application = AdsSdk.application ?: return ""
        return try {
            val pkg = application.packageName
            val packInfo = application.packageManager?.getPackageInfo(pkg, 0)
            packInfo?.versionName ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    fun getNetworkCountry(): String {
        val application = AdsSdk.application
        // Without consent or a context the telephony code is empty, which forces the locale path
        // below.
        val countryCode = if (application != null && AppLovinPrivacySettings.hasUserConsent(application)) {
            val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkCountryIso ?: ""
        } else ""

        hasCountry = countryCode.isNotEmpty()

        return if (!hasCountry) {
            // From API 24 the first configured locale is used; older releases read the single
            // deprecated locale field.
            val locale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AdsSdk.application?.resources?.configuration?.locales?.get(0)
            } else {
                @Suppress("DEPRECATION")
                AdsSdk.application?.resources?.configuration?.locale
            }
            locale?.country ?: ""
        } else {
            countryCode
        }
    }

    fun getAdvertisingId(): String {
        if (!AppLovinPrivacySettings.hasUserConsent(AdsSdk.application)) return ""

        // Returns advertisingId as it stands at call time, often still empty on the first call,
        // because the thread started here runs in the background.
        return advertisingId.also {
            val app = AdsSdk.application ?: return@also
            if (!advertisingIdFetching) {
                advertisingIdFetching = true
                Thread(ProfileInstallerTask(app, 2)).start()
            }
        }
    }

    fun getLanguage2(): String {
        val app = AdsSdk.application ?: return "US"
        var lang = Locale.getDefault().language.trim()
        val configLocale = app.resources.configuration.locale
        // The configuration locale's language wins over the JVM default only when it is not blank.
        if (configLocale != null && configLocale.language.trim().isNotEmpty()) {
            lang = configLocale.language.trim()
        }
        return lang
    }

    /**
     * Returns total device memory in KB as string
     */
    fun getTotalMemory(): String {
        val application = AdsSdk.application
        val am = application?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Integer division truncates, so 4,000,000,000 bytes gives "3906250 KB".
        return "${mi.totalMem / 1024} KB"
    }

    /**
     * Returns formatted "WxH" screen resolution string
     * e.g. "1920x1080"
     */
    fun getScreenResolution(): String {
        val application = AdsSdk.application ?: return ""
        var widthPx: Int? = null
        var heightPx: Int? = null
        val wm = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm != null) {
            @Suppress("DEPRECATION")
            val display = wm.defaultDisplay
            val size = Point()
            // getRealSize includes system bars, so this can exceed the displayMetrics size used
            // below.
            display.getRealSize(size)
            widthPx = size.x
            heightPx = size.y
        }
        if (widthPx == null) {
            val dm = application.resources.displayMetrics
            widthPx = dm.widthPixels
            heightPx = dm.heightPixels
        }
        val widthPixels = widthPx!!
        val heightPixels = heightPx!!
        val realSize = Point(widthPixels, heightPixels)
        return "${realSize.x}x${realSize.y}"
    }

    /**
     * Returns the raw timezone offset in milliseconds, printing it in hours
     */
    fun getTimeZoneOffset(): Long {
        val gc = GregorianCalendar()
        // rawOffset ignores daylight saving time. For UTC+5:30 it returns 19,800,000 ms, and the
        // hours printed are truncated to 5.
        val offsetMs = gc.timeZone.rawOffset
        val offset = offsetMs.toLong()
        System.out.printf("GMT offset is %s hours", TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS))
        return offset
    }

    /**
     * Gets or creates a persistent UUID from preferences
     */
    fun getOrCreateUuid(context: Context?): String {
        if (context == null) return ""
        var uuid: String? = ""
        if (AdManager.adConfig != null) {
            uuid = PreferenceUtils.getString("base_ad_sp", "uuid", "")
        }
        // Without adConfig nothing is read or stored, so each call returns a fresh random UUID.
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            if (AdManager.adConfig != null) {
                PreferenceUtils.putString("base_ad_sp", "uuid", uuid)
            }
        }
        return uuid
    }

}
