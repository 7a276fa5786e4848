/*
 * Builds the JSON body for ad event reports. On the first send, the params map is filled with
 * device, app and privacy fields. Every send then overwrites the per-event keys: request id,
 * placement, event type with its numeric mode, and event data. Gson serializes the map into a
 * JsonObject. The map stays on the instance, so one request reuses the first timestamp and device
 * fields for each later event.
 */
package app.sync

import app.ads2.AdsSdk
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.codes.EventMeta
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.device.info.DeviceUtils

/**
 * Event sending request
 */
internal class EventRequest(private val type: Int) {

    // Request parameters, assembled on first use.
    internal val params: LinkedHashMap<String, Any?> = when(type) {
        // Both branches create an empty map, so type does not change the initial contents.
        TYPE_EVENT -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    /**
     * Builds the event request body.
     *
     * @param eventType event type.
     */
    fun send(eventType: String, vararg body: EventMeta): JsonObject {
        // The device block runs only while the map is empty; a putParam call before the first send
        // leaves the map non-empty and skips all of these fields.
        if (params.isEmpty()) {
            params["state_gdpr"] = if (AppLovinPrivacySettings.hasUserConsent(AdsSdk.application)) "0" else "1"
            params["internet_address"] = "10.0.0.232"
            params["time_et"] = System.currentTimeMillis()
            params["uuid"] = DeviceUtils.getOrCreateUuid(AdsSdk.application)
            params["id_google_advertising"] = DeviceUtils.getAdvertisingId()
            params["edition_api"] = EVENT_API_VERSION
            @Suppress("deprecation")
            val mode_net = AdsSdk.application?.let { ctx ->
                val activeNetworkInfo = (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // With no active network the label is an empty string.
                if (activeNetworkInfo == null) return@let ""
                when(activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // Reading the network type can throw SecurityException; the catch turns it
                        // into 0, which reaches the else branch and gives an empty label.
                        val test = try {
                            telephonyManager.networkType
                        } catch (e: SecurityException) {
                            0
                        }
                        when(test) {
                            20 -> "5g"
                            13 -> "4g"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3g"
                            1, 2, 4, 7, 11 -> "2g"
                            17 -> "3g"
                            else -> ""
                        }
                    }
                    ConnectivityManager.TYPE_WIFI -> "wifi"
                    else -> ""
                }
            }
            // When the application is null the let block is skipped and mode_net becomes an empty
            // string.
            params["mode_net"] = mode_net ?: ""
            params["string_app_edition"] = DeviceUtils.getVersionName()
            params["number_app_edition"] = DeviceUtils.getVersionCode()
            params["id_bundle"] = AdsSdk.application?.packageName ?: ""
            params["region"] = DeviceUtils.getNetworkCountry()
            params["os"] = "Android"
        }
        val gson = Gson()
        // Only @Expose fields of the EventMeta objects are written, while map keys are kept. The
        // JSON round trip turns params into JsonObject.
        val newGson = gson.newBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // body[0] is read without a size check, so send needs at least one EventMeta or it throws
        // ArrayIndexOutOfBoundsException.
        params["id_ask"] = body[0].requestID
        params["key_position"] = body[0].placementName
        params["key_et"] = eventType
        // An unknown event type keeps its string in key_et but gets mode_et -1.
        params["mode_et"] = when(eventType) {
            EVENT_REQUEST_SUMMARY -> 0
            EVENT_AD_CHANCE -> 1
            EVENT_AD_IMPRESSION -> 2
            EVENT_AD_CLICK -> 3
            EVENT_AD_RETURN -> 4
            EVENT_AD_REWARD -> 5
            else -> -1
        }
        // A summary event sends every EventMeta under request_list; every other type sends only
        // the first.
        params["data_et"] = if (eventType == EVENT_REQUEST_SUMMARY) {
            mapOf(
                "request_list" to body.toList()
            )
        } else body[0]
        return newGson.fromJson(
            newGson.toJson(params),
            JsonObject::class.java
        )
    }

    fun putParam(key: String, value: String) {
        params[key] = value
    }

    override fun toString(): String {
        return when(type) {
            // Only type 0 prints the params; TYPE_EVENT is 1, so those instances fall back to the
            // default string.
            0 -> params.toString()
            else -> super.toString()
        }
    }

    companion object {
        private const val EVENT_API_VERSION = 1   // 传输协议版本

        const val EVENT_REQUEST_SUMMARY = "request_summary"     // 请求广告信息汇总
        const val EVENT_AD_CHANCE = "ad_chance"
        const val EVENT_AD_IMPRESSION = "ad_impression"
        const val EVENT_AD_CLICK = "ad_click"
        const val EVENT_AD_RETURN = "ad_return"
        const val EVENT_AD_REWARD = "ad_reward"

        // Event type
        const val TYPE_EVENT = 1
    }
}
