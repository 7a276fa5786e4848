// Stand-in for the test-solution service's A/B test values (the SDK's issues, which its server hands out and
// which can't be had here). It holds no value unless a test or a tryout run sets one with set(); the app's
// provider (life.enerjoy.testsolution.TestSolutionProvider) answers get_boolean/string/double_from_issue
// from it once initialised, and an issue key with no value here answers "issue not found", so the reader
// keeps its default (the control group).
package standin.testsolution

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

object StandInIssues {
    private val values = ConcurrentHashMap<String, Any>()

    /** Puts the user in a test group: [idIssue]'s [key] answers [value] (a Boolean, Number or String). */
    @JvmStatic
    fun set(idIssue: String, key: String, value: Any) {
        values["$idIssue/$key"] = value
    }

    @JvmStatic
    fun clear() = values.clear()

    /** The provider's answer for [idIssue]'s [key]: return_value holding the value, or null when none is set. */
    @JvmStatic
    fun answer(idIssue: String, key: String): Bundle? {
        val value = values["$idIssue/$key"] ?: return null
        return Bundle().apply {
            when (value) {
                is Boolean -> putBoolean("return_value", value)
                is Number -> putDouble("return_value", value.toDouble())
                else -> putString("return_value", value.toString())
            }
        }
    }
}
