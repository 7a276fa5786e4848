/*
 * Runs config work on the looper it is given, picked by the message code. Codes 1 and 2 reload the
 * config through ConfigLoader, and 2 also records the time. Code 3 sends the remote config
 * request, and code 4 broadcasts "CONFIG_CHANGED". For code 3 it reads the URL, keys, tag and load
 * status from ConfigLoader, puts device facts into a JSONObject, signs them with
 * ThemeUtils.buildSignedParams and posts the result as a form. The reply goes to a
 * StickerPageController over the same ComponentHost. The handler sets that host's connected flag,
 * so a later code 3 sends nothing while the flag stays set.
 */
package app.config

import app.di.BaseApplication
import app.core2.AppContext as AppInfo

import app.core.ThemeUtils
import app.dispatch2.ComponentHost
import app.photoedit.ActionDispatcher
import app.sticker.ui.StickerPageController
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.applovin.impl.S1_2
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

internal class ReportHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> ConfigLoader.loadConfig()
            2 -> {
                ConfigLoader.loadConfig()
                // Stamped after loadConfig returns, so it marks the end of that call rather than
                // its start.
                ConfigLoader.lastLoadTime = System.currentTimeMillis()
            }
            3 -> {
                var currentFile = ConfigLoader.sdkConfig
                // Creates the ComponentHost on first use from the pending callback and keeps it in
                // ConfigLoader.sdkConfig. With no pending callback, nothing is created and the
                // message does nothing.
                if (currentFile == null) {
                    val callback = ConfigLoader.pendingCallback
                    currentFile = callback?.let {
                        ComponentHost(BaseApplication.getContext(), ConfigLoader.configFilePath, it)
                    }
                    ConfigLoader.sdkConfig = currentFile
                }
                if (currentFile != null) {
                    val url = ConfigLoader.configUrl
                    val sigKey = ConfigLoader.configName
                    val hashKey = ConfigLoader.deviceId
                    val hasFallbackConfig = ConfigLoader.initialized
                    val fallbackStatus = ConfigLoader.loadStatus
                    val tag = ConfigLoader.configTag
                    val fingerprint = ConfigLoader.config.getString("fingerprint")
                    val callback = ActionDispatcher(currentFile, 9)
                    if (url.isNotEmpty()) {
                        val client = currentFile.components as OkHttpClient
                        // Sends only when no call is running on this client and the host is not
                        // yet marked connected. The flag is set before the request is built, so
                        // the guard holds from here on.
                        if (client.dispatcher.runningCallsCount() <= 0 && !currentFile.connected) {
                            currentFile.connected = true
                            val params = JSONObject()
                            params.put("bd", BaseApplication.getContext().packageName)
                            params.put("vs", AppInfo.appVersionName)
                            params.put("rg", Locale.getDefault().country)
                            // rawOffset is in milliseconds and ignores daylight saving, so UTC+8
                            // gives 28800000 / 1000 = 28800 seconds.
                            params.put("tz", TimeZone.getDefault().rawOffset / 1000)
                            val androidId = Settings.Secure.getString(BaseApplication.getContext().contentResolver, "android_id")
                            var isEmulator = java.lang.Boolean.FALSE
                            // The emulator flag is not sent itself. It only turns off the
                            // test-keys and su checks below, so on a device judged an emulator
                            // only the Superuser path check can set rt.
                            if (Build.PRODUCT.equals("sdk") ||
                                Build.PRODUCT.equals("google_sdk") ||
                                androidId == null
                            ) {
                                isEmulator = java.lang.Boolean.TRUE
                            }
                            var isRooted = java.lang.Boolean.FALSE
                            if ((!isEmulator && Build.TAGS != null && Build.TAGS.contains("test-keys")) ||
                                S1_2.w("/system/app/Superuser.apk") ||
                                (!isEmulator && File("/system/xbin/su").exists())
                            ) {
                                isRooted = java.lang.Boolean.TRUE
                            }
                            params.put("rt", isRooted)
                            // Becomes vp: true when any interface that is up has a name containing
                            // "tun", "ppp" or "pptp"; a SocketException while listing leaves it
                            // false.
                            var isBooleanTrue = java.lang.Boolean.FALSE
                            try {
                                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                                for (networkInterface in interfaces) {
                                    if (!networkInterface.isUp) {
                                        continue
                                    }
                                    val name = networkInterface.name
                                    Log.d("DEBUG", "IFACE NAME: $name")
                                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                                        isBooleanTrue = java.lang.Boolean.TRUE
                                        break
                                    }
                                }
                            } catch (e: SocketException) {
                                e.printStackTrace()
                            }
                            params.put("vp", isBooleanTrue)
                            val context = BaseApplication.getContext()
                            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                            val activeNetworkInfo = connectivityManager.activeNetworkInfo
                            // Stays empty when there is no active network or when its type is
                            // neither Wi-Fi (1) nor mobile (0).
                            var netType = ""
                            if (activeNetworkInfo != null) {
                                val type = activeNetworkInfo.type
                                if (type == 1) {
                                    netType = "WiFi"
                                } else if (type == 0) {
                                    val telephonyManager = context.getSystemService("phone") as TelephonyManager
                                    var networkType = 0
                                    try {
                                        networkType = telephonyManager.networkType
                                    } catch (e: SecurityException) {
                                        // reading the network type may need a permission; treat it as unknown
                                    }
                                    // The codes are TelephonyManager network types: for example 13
                                    // (LTE) gives "4G" and 20 (NR) gives "5G". An unknown type or
                                    // a refused permission leaves 0, which gives "Mobile".
                                    netType = when (networkType) {
                                        1, 2, 4, 7, 11 -> "2G"
                                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                                        13 -> "4G"
                                        20 -> "5G"
                                        else -> "Mobile"
                                    }
                                }
                            }
                            params.put("nt", netType)
                            // True when the Play Store package can be looked up;
                            // NameNotFoundException means it is not installed.
                            val hasGooglePlay = try {
                                BaseApplication.getContext().packageManager.getPackageInfo("com.android.vending", 0)
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                            params.put("gp", hasGooglePlay)
                            params.put("fp", fingerprint)
                            params.put("tag", tag)
                            // ul is sent only when ConfigLoader.initialized is true and loadStatus
                            // is at least 0.
                            if (hasFallbackConfig && fallbackStatus >= 0) {
                                params.put("ul", fallbackStatus)
                            }
                            // The signed map's entries become form fields in its iteration order.
                            val paramsMap = ThemeUtils.buildSignedParams(params, sigKey, hashKey)
                            val formBody = FormBody.Builder()
                            for ((key, value) in paramsMap) {
                                formBody.add(key, value)
                            }
                            val request = Request.Builder().url(url).post(formBody.build()).build()
                            // enqueue runs the call on OkHttp's dispatcher threads, so this
                            // handler returns at once and StickerPageController handles the reply
                            // on another thread.
                            client.newCall(request).enqueue(StickerPageController(currentFile, callback))
                        }
                    }
                }
            }
            4 -> {
                val intent = Intent("CONFIG_CHANGED")
                // setPackage limits the broadcast to receivers inside this app.
                intent.setPackage(BaseApplication.getContext().packageName)
                BaseApplication.getContext().sendBroadcast(intent)
            }
        }
    }
}
