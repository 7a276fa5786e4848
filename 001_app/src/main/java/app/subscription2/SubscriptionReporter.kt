/*
 * Reports a completed or restored subscription purchase to a report endpoint, then records the
 * order id and logs an analytics event. The advertising id is fetched and the call executed on the
 * IO dispatcher, while the JSON is built on the caller's context. Prefs and events are touched
 * only after a successful call.
 */
package app.subscription2

import android.content.Context
import app.core2.AppContext
import app.prefs.PreferenceUtils
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object SubscriptionReporter {

    suspend fun reportSubscription(
        context: Context,
        purchaseToken: String,
        productId: String,
        orderId: String,
        isRestoreTransaction: Boolean
    ) {
        // A null result returns at once, so no request is sent and nothing is stored or logged.
        val advertisingId = withContext(Dispatchers.IO) {
            ReflectionHelper.getGaid(context)
        } ?: return
        val client = OkHttpClient()
        val json = JSONObject().apply {
            put("package_name", context.packageName)
            put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
            put("advertising_id", advertisingId)
            put("purchase_token", purchaseToken)
            put("product_id", productId)
            put("order_id", orderId)
            put("cuid", AppContext.storedUserId)
        }
        val body = json.toString().toRequestBody()
        // The selvolix.report.url system property overrides the URL; otherwise the built-in
        // default is used.
        val request = Request.Builder()
            .url(System.getProperty("selvolix.report.url", "https://report-service.example/photoeditor/subscribe/report"))
            .post(body)
            .build()

        val success = withContext(Dispatchers.IO) {
            ReflectionHelper.executeCall(client.newCall(request))
        }
        if (success) {
            // Reported ids form a comma-separated list, newest first: starting from empty, A1
            // gives "A1," and then B2 gives "B2,A1,"; the check is a substring match on that
            // string.
            val reportedOrderIds = PreferenceUtils.getString("subscription_sp", "reportedOrderId", "")
            if (!reportedOrderIds.contains(orderId)) {
                PreferenceUtils.putString(
                    "subscription_sp",
                    "reportedOrderId",
                    "$orderId,$reportedOrderIds"
                )
            }

            // The restore flag and the GP prefix pick one of four events; for example, restoring
            // GP123 logs Restore_True and a new order X9 logs FreeTrial_False.
            val isGPOrder = orderId.startsWith("GP")
            if (isRestoreTransaction && isGPOrder) {
                app.collect.MapUtils.logEvent("App_SubscriptionPage_Restore_True")
            } else if (isRestoreTransaction && !isGPOrder) {
                app.collect.MapUtils.logEvent("App_SubscriptionPage_Restore_False")
            } else if (!isRestoreTransaction && isGPOrder) {
                app.collect.MapUtils.logEvent("App_SubscriptionPage_FreeTrial_True")
            } else if (!isRestoreTransaction && !isGPOrder) {
                app.collect.MapUtils.logEvent("App_SubscriptionPage_FreeTrial_False")
            }
        }
    }
}
