/*
 * Returns the diamond test strategy: when IssueBridge is enabled, its value is read and cached in
 * preferences; otherwise the last cached value is used. Both default to the literal "null".
 */
package app.action2

import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import kotlin.jvm.internal.Lambda

object DiamondStrategyProvider : Lambda<String>(0), Function0<String> {
   override fun invoke(): String {
      val strategy: String
      if (!IssueBridge.enabled) {
         strategy = PreferenceUtils.getString("Splash", "LocalCachedDiamondTestGroup", "null")
      } else {
         strategy = IssueBridge.getStringFromIssue("issue-84rt010yb", "diamond_strategy", "null")
         PreferenceUtils.putString("Splash", "LocalCachedDiamondTestGroup", strategy)
      }

      return strategy
   }
}
