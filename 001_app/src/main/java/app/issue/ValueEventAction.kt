package app.issue

import android.os.Bundle
import app.core.AnalyticsState

/**
 * Records one event with the test-solution provider, on the action queue. Kind 0 records a client
 * event (etKey, with value as its input); kind 1 records an event of the issue named eventName.
 */
class ValueEventAction(val kind: Int, val eventName: String?, val etKey: String, val value: Double?) : Runnable {
    override fun run() {
        val params = Bundle()
        if (kind == 1) params.putString("id_issue", eventName)
        params.putString("et_key", etKey)
        if (value != null) params.putDouble("et_input", value)
        // An error reply is dropped, like the issue reads do.
        AnalyticsState.errorFromBundle(
            AnalyticsState.callProvider(params, if (kind == 1) "record_issue_et" else "record_client_et")
        )?.toString()
    }
}
