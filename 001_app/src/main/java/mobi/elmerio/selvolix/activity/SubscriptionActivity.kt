/*
 * Shows a subscription page that logs analytics, starts a purchase of the first configured SKU,
 * and shows a waiting state until the page pauses. onCreate registers a SubscriptionCallback and
 * initializes SubscriptionManager, and onDestroy removes that callback and releases the manager,
 * so these calls pair up across the activity's life. The subscribing flag links the subscribe
 * click to resetSubscriptionView, which restores the button only when a purchase was started.
 */
package mobi.elmerio.selvolix.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import d.a.b.i.BaseActivity
import d.a.b.e.SubscriptionCallback
import d.a.b.j.SubscriptionManager
import mobi.elmerio.selvolix.R
import i.i.a.j.j.AnalyticsTracker
import mobi.elmerio.selvolix.view.CustomProgressView

class SubscriptionActivity : BaseActivity() {

    /**
     * Set when the subscribe button is tapped and cleared by resetSubscriptionView, so a pause
     * without a purchase leaves the views untouched.
     */
    private var subscribing = false
    private var origin: String = ""

    private fun resetSubscriptionView() {
        if (!subscribing) return
        subscribing = false
        findViewById<AppCompatTextView>(R.id.tv_subscription).text = resources.getString(R.string.text_subscription)
        findViewById<CustomProgressView>(R.id.iv_loading).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_waiting).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Unlike the close button, this path calls neither finish() nor super.onBackPressed().
        BackPressHandler.handle()
        AnalyticsTracker.trackEvent("App_SubscriptionPage_Close")
        AnalyticsTracker.logEvent("App_SubscriptionPage_Close")
        setResult(Activity.RESULT_CANCELED)
        overridePendingTransition(R.anim.anim_no, R.anim.anim_activity_exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        origin = intent.getStringExtra("intent_extra_from")
        if (!TextUtils.isEmpty(origin)) {
            val name = "App_SubscriptionPage_Show"
            AnalyticsTracker.trackEvent(name, "Origin", origin)
            AnalyticsTracker.logEvent(name, "Origin", origin)
        }
        // The callback is keyed by this activity so onDestroy can remove it.
        SubscriptionManager.addCallback(this, SubscriptionCallback(this))
        SubscriptionManager.initialize(this)
        findViewById<AppCompatImageView>(R.id.iv_subscription_close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            val name = "App_SubscriptionPage_Close"
            AnalyticsTracker.trackEvent(name)
            AnalyticsTracker.logEvent(name)
            finish()
            overridePendingTransition(R.anim.anim_no, R.anim.anim_activity_exit_to_bottom)
        }
        findViewById<AppCompatTextView>(R.id.tv_subscription).setOnClickListener {
            val name = "App_SubscriptionPage_SubscribeClicked"
            AnalyticsTracker.trackEvent(name, "Origin", origin)
            AnalyticsTracker.logEvent(name, "Origin", origin)
            subscribing = true
            // The label is blanked to make room for the spinner, and resetSubscriptionView puts
            // the text back.
            findViewById<AppCompatTextView>(R.id.tv_subscription).text = ""
            findViewById<CustomProgressView>(R.id.iv_loading).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_waiting).visibility = View.VISIBLE
            // Throws a TypeCastException when no SKU is configured
            val sku = SubscriptionManager.skus.firstOrNull() as String
            // An empty SKU starts no purchase, so the loading state stays until onPause resets it.
            if (!TextUtils.isEmpty(sku)) {
                SubscriptionManager.purchase(this, sku)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscriptionManager.removeCallback(this)
        SubscriptionManager.release()
    }

    override fun onPause() {
        super.onPause()
        // A pause happens whenever another screen covers this one, and it restores the subscribe
        // button if a purchase was started.
        resetSubscriptionView()
    }
}
