/*
 * Test screen for Google billing. Its buttons start an in-app purchase, a consumable purchase and
 * a subscription through BillingManager. Messages are added to a timestamped log shown on screen.
 * onCreate registers a BillingListener and then calls init, and onDestroy removes the listener and
 * releases the manager. The companion functions let code holding the activity write to its log,
 * start a subscription and report how many subscriptions a query returned.
 */
package mobi.elmerio.selvolix.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import mobi.elmerio.selvolix.listener.BillingListener
import mobi.elmerio.selvolix.billing.google.BillingManager

import mobi.elmerio.selvolix.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TestGoogleBillingActivity : AppCompatActivity() {
    /**
     * Holds every log entry, and the whole buffer is shown again in tv_log after each append.
     */
    private val logBuffer: StringBuffer = StringBuffer()

    private fun appendLog(log: String) {
        // Formats the current time as hours:minutes:seconds.milliseconds, for example
        // 14:03:07.125. The cast requires the default DateFormat instance to be a
        // SimpleDateFormat.
        val dateStr = (DateFormat.getInstance() as SimpleDateFormat).apply {
            applyPattern("HH:mm:ss.SSS")
        }.format(Date())
        val logText = String.format(Locale.getDefault(), "%s\n%s\n\n", dateStr, log)
        logBuffer.append(logText)
        val logTextView = findViewById<TextView>(R.id.tv_log)
        logTextView.text = logBuffer.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_test)
        BillingManager.setListener(this, BillingListener(this))
        BillingManager.init(this)
        findViewById<TextView>(R.id.tv_log_clean).setOnClickListener {
            // Both logBuffer and the view are cleared, so the next appendLog starts from an empty
            // log.
            logBuffer.setLength(0)
            findViewById<TextView>(R.id.tv_log).text = ""
        }
        findViewById<AppCompatButton>(R.id.btn_billing_inapp).setOnClickListener {
            // Uses the first in-app SKU, and does nothing when the list has no first entry or that
            // entry is empty.
            val sku = BillingManager.getInAppSkus().getOrNull(0)
            if (sku?.isNotEmpty() == true) {
                BillingManager.launchPurchase(this, sku)
            }
        }
        findViewById<AppCompatButton>(R.id.btn_billing_consume).setOnClickListener {
            // Buys the second in-app SKU with consuming enabled. The flag is set even when no
            // purchase is launched.
            val sku = BillingManager.getInAppSkus().getOrNull(1)
            BillingManager.setConsumeEnable(true)
            if (sku?.isNotEmpty() == true) {
                BillingManager.launchPurchase(this, sku)
            }
        }
        findViewById<AppCompatButton>(R.id.btn_billing_subs).setOnClickListener {
            launchSubscription(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity's listener before the manager is released.
        BillingManager.removeListener(this)
        BillingManager.release()
    }

    companion object {
        fun logMessage(activity: TestGoogleBillingActivity, log: String) {
            activity.appendLog(log)
        }

        fun launchSubscription(activity: TestGoogleBillingActivity) {
            // Starts the subscription flow only when the first subscription SKU is non-empty.
            val sku = BillingManager.getSubsSkus().getOrNull(0) as String
            if (!TextUtils.isEmpty(sku)) {
                BillingManager.purchaseSub(activity, sku)
            }
        }

        fun logAvailableSubs(activity: TestGoogleBillingActivity) {
            val querySubs = BillingManager.querySubs(activity)
            // -1 marks a failed query
            val subsSize = querySubs?.size ?: -1
            // For example, a query returning three subscriptions logs "Available subs:3(Has
            // available subs!!)".
            when (subsSize) {
                0 -> {
                    activity.appendLog("Available subs:0(no subs)")
                }
                -1 -> {
                    activity.appendLog("Available subs:-1(Query Failed!)")
                }
                else -> {
                    activity.appendLog("Available subs:${subsSize}(Has available subs!!)")
                }
            }
        }
    }
}
