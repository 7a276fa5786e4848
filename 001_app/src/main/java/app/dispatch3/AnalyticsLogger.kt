/*
 * Logs a named Firebase Analytics event. Its parameters arrive as alternating key and value
 * strings in one vararg and are copied into a map, then into a Bundle.
 */
package app.dispatch3

import android.os.Bundle
import app.di.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.instance)

    fun logEvent(name: String, vararg params: String?) {
        val paramsMap = HashMap<String?, String?>()
        // A single argument is dropped. For a repeated key the later value wins, so
        // ("a","1","a","2") logs a=2.
        if (params.size > 1) {
            var length = params.size
            // a trailing key without a value is ignored
            if (length % 2 != 0) {
                length--
            }
            for (i in 0 until length step 2) {
                paramsMap[params[i]] = params[i + 1]
            }
        }
        val eventParams = Bundle()
        val iterator = paramsMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            eventParams.putString(entry.key, entry.value)
        }
        analytics.logEvent(name, eventParams)
    }
}
