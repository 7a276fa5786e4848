/*
 * Adds common client headers (version, platform, country and language) to outgoing OkHttp
 * requests. intercept calls the companion's addCommonHeaders, which gathers the values in a map
 * and drops any that are empty or hold a character other than tab or codes 32 to 126. It copies
 * the remaining values onto a new request. If building the headers throws, the error message is
 * logged as an event and the unchanged request proceeds instead.
 */
package network.interceptor

import android.text.TextUtils
import android.util.ArrayMap
import app.avatar4.ScreenUtils
import app.di.BaseApplication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    companion object {
        fun addCommonHeaders(reqBefore: Request): Request {
            reqBefore.method.equals("POST")
            val headers = HashMap<String, String>()

            // A null version name becomes an empty string, which the emptiness check below skips,
            // so no empty header is sent.
            headers["version"] = ScreenUtils.getVersionName(BaseApplication.instance) ?: ""
            headers["platform"] = "android"
            headers["country"] = ScreenUtils.getCountry()
            headers["language"] = ScreenUtils.getLanguage()
            val builder = reqBefore.newBuilder()
            for ((key, value) in headers) {
                if (TextUtils.isEmpty(value)) {
                    continue
                }

                // Header values may only hold tabs and printable ASCII characters
                var isValidUtf8 = true
                for (element in value) {
                    // A single bad character drops the whole header rather than trimming it; for
                    // example, a language value containing 'ç' (code 231) is never sent.
                    if (element.code <= (31) && element != '\t' || element.code >= 127) {
                        isValidUtf8 = false
                        break
                    }
                }
                if (!isValidUtf8) {
                    continue
                }

                builder.addHeader(key, value)
            }
            return builder.build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBefore = chain.request()
        var reqEvenInsufficientStack: Request? = null
        try {
            reqEvenInsufficientStack = addCommonHeaders(requestBefore)
        } catch (ex: Exception) {
            try {
                val map = ArrayMap<String, Any?>()
                map["message"] = ex.message
                // Any failure while logging is swallowed, so a logging error never stops the
                // request from proceeding.
                app.util.logEvent(HashMap(map.mapValues { it.value.toString() }), "RequestInterceptor_Error")
            } catch (_: Exception) {
            }
        }
        return chain.proceed(if (reqEvenInsufficientStack != null) reqEvenInsufficientStack else requestBefore)
    }
}
