/*
 * Reads issue values and logs events through one global object. The two getters send a Bundle
 * holding id_issue and issue_input_key to AnalyticsState.callProvider, and they fall back to the
 * caller's default when an error comes back or no return_value is present. Event logging drops
 * empty names or keys and posts a ValueEventAction to the shared ActionQueue, while
 * applyConsentState posts a ConsentTask chosen from ConsentState. The other members forward to
 * these under other names.
 */
package app.issue

import android.os.Bundle
import app.core.ActionQueue
import app.core.AppHelper
import app.core.ConsentTask
import app.core.AnalyticsState
import privacy.ConsentState

object IssueBridge {
    /**
     * When true, runOrQueue runs actions at once; isInitialized and isReady both just report this
     * flag.
     */
    @JvmField
    var enabled: Boolean = false

    // Actions queued until the bridge is enabled
    @JvmField
    val pendingActions = ArrayList<() -> Unit>()

    @JvmStatic
    fun getBooleanFromIssue(idIssue: String, resourceName: String, isIssueEnabled: Boolean): Boolean {
        var returnValue = isIssueEnabled
        val params = Bundle()
        params.putString("id_issue", idIssue)
        params.putString("issue_input_key", resourceName)
        val result = AnalyticsState.callProvider(params, "get_boolean_from_issue")
        val error = AnalyticsState.errorFromBundle(result)
        // An error in the result wins over any value, so the default is returned.
        if (error != null) {
            error.toString()
        } else if (result != null) {
            // A missing or non-Boolean return_value gives null here and keeps the default; a null
            // result also keeps it.
            val boolVal = AppHelper.getBooleanOrNull(result, "return_value")
            if (boolVal != null) returnValue = boolVal
        }
        return returnValue
    }

    @JvmStatic
    fun getStringFromIssue(idIssue: String, resourceName: String, defaultValue: String): String {
        var returnValue: String = defaultValue
        val params = Bundle()
        params.putString("id_issue", idIssue)
        params.putString("issue_input_key", resourceName)
        val result = AnalyticsState.callProvider(params, "get_string_from_issue")
        val error = AnalyticsState.errorFromBundle(result)
        if (error != null) {
            error.toString()
        } else {
            // A null result or an absent key leaves the default in place.
            val value = result?.getString("return_value")
            if (value != null) returnValue = value
        }
        return returnValue
    }

    /** The name the subscription pages log their funnel events by. */
    @JvmStatic
    fun log(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logEvent(eventName: String) {
        // Empty names are dropped without posting anything.
        if (eventName.isEmpty()) return
        // Mode 0 carries only the name, in the third slot; logValue uses mode 1 with the name, key
        // and value.
        ActionQueue.post(ActionQueue.instance, ValueEventAction(0, null, eventName, null))
    }

    @JvmStatic
    // The game screens' names for getBooleanFromIssue, getStringFromIssue, logValue and enabled.
    fun getBoolean(idIssue: String, resourceName: String, isIssueEnabled: Boolean) = getBooleanFromIssue(idIssue, resourceName, isIssueEnabled)
    fun getString(idIssue: String, resourceName: String, defaultValue: String) = getStringFromIssue(idIssue, resourceName, defaultValue)
    /** The coin screens' name for reading a test property, which puts the user in the test's group. */
    fun setProperty(idIssue: String, resourceName: String, defaultValue: String) = getStringFromIssue(idIssue, resourceName, defaultValue)
    /**
     * This overload takes a key and value, so it goes to logValue, not to the one-argument
     * logEvent.
     */
    fun logEvent(eventName: String, etKey: String, value: Double?) = logValue(eventName, etKey, value)
    val isInitialized: Boolean get() = enabled
    val isReady: Boolean get() = enabled

    /**
     * Actions run synchronously when enabled; otherwise they wait in pendingActions in arrival
     * order, and duplicates are kept.
     */
    fun runOrQueue(action: () -> Unit) {
        if (enabled) {
            action()
        } else {
            pendingActions.add(action)
        }
    }

    @JvmStatic
    fun logValue(eventName: String, etKey: String, value: Double?) {
        if (eventName.isEmpty() || etKey.isEmpty()) return
        ActionQueue.post(ActionQueue.instance, ValueEventAction(1, eventName, etKey, value))
    }

    @JvmStatic
    fun applyConsentState() {
        // Example: granted true with level 3 posts ConsentTask(true, 0), level 4 posts
        // ConsentTask(false, 0), and any other level posts nothing; granted null or false posts
        // ConsentTask(true, 0).
        val consent = ConsentState.granted
        if (consent != null && consent) {
            val consentState = ConsentState.level
            if (consentState == 3) {
                ActionQueue.post(ActionQueue.instance, ConsentTask(true, 0))
            } else if (consentState == 4) {
                ActionQueue.post(ActionQueue.instance, ConsentTask(false, 0))
            }
        } else {
            ActionQueue.post(ActionQueue.instance, ConsentTask(true, 0))
        }
    }
}
