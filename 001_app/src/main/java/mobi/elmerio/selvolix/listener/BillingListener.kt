/*
 * Each callback writes one line to TestGoogleBillingActivity's log, and onInitialized follows the
 * connection result with a listing of the available subscriptions.
 */
package mobi.elmerio.selvolix.listener

import mobi.elmerio.selvolix.activity.TestGoogleBillingActivity

/** Writes what BillingManager reports into the billing test screen's log. */
class BillingListener(private val activity: TestGoogleBillingActivity) {
    fun onInitialized(connected: Boolean) {
        TestGoogleBillingActivity.logMessage(activity, "Billing init, connected: $connected")
        TestGoogleBillingActivity.logAvailableSubs(activity)
    }

    fun onMessage(message: String) {
        TestGoogleBillingActivity.logMessage(activity, message)
    }
}
