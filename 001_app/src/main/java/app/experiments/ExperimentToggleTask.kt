/*
 * Runs one experiment sync, chosen by mode, each time the object is invoked as a no-argument
 * function. When IssueBridge is enabled, the experiment value is read, usually with the stored
 * preference as its default, and written back to preferences. When it is disabled, the stored
 * value is left unchanged. Every branch then logs the tag against its issue whether or not the
 * bridge is enabled. Modes 0 and 2 sync strings, and the rest sync booleans. A negative mode or
 * one above 4 takes the last branch.
 */
package app.experiments

import app.issue.IssueBridge
import app.prefs.PreferenceUtils

class ExperimentToggleTask(val tag: String, val mode: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val defColor = PreferenceUtils.getString("CoinsDialogOpt", "coinImageStyle", "")
                // The stored style, or an empty string if none is stored, is both the fallback
                // when the bridge is disabled and the default passed to the issue lookup.
                val coinStyle = if (IssueBridge.enabled) {
                    val abtColor = IssueBridge.getStringFromIssue("issue-84rszykjs", "gold_coin_style", defColor)
                    PreferenceUtils.putString("CoinsDialogOpt", "coinImageStyle", abtColor)
                    abtColor
                } else defColor
                coinStyle.equals("sty1")
                // The log call runs after the preference update, so it happens even when the
                // bridge is disabled.
                IssueBridge.logValue("issue-84rszykjs", tag, null)
            }
            1 -> {
                val defFlag = PreferenceUtils.getBoolean("ClothesOpt", "isInClothesColorOptTest", false)
                if (IssueBridge.enabled) {
                    val abtColor = IssueBridge.getBooleanFromIssue("issue-84rszzmx0", "enable_diycolor", defFlag)
                    PreferenceUtils.putBoolean("ClothesOpt", "isInClothesColorOptTest", abtColor)
                }
                IssueBridge.logValue("issue-84rszzmx0", tag, null)
            }
            2 -> {
                if (IssueBridge.enabled) {
                    // Unlike the other modes, this default is the literal "Null" rather than the
                    // stored group. If the remote value is missing, "Null" overwrites the cached
                    // group.
                    val abtColor = IssueBridge.getStringFromIssue("issue-84rt015lc", "style", "Null")
                    PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", abtColor)
                } else PreferenceUtils.getString("Splash", "localCachedHomeNavTestGroup", "Null")
                IssueBridge.logValue("issue-84rt015lc", tag, null)
            }
            3 -> {
                val defFlag = PreferenceUtils.getBoolean("DecorationOpt", "isInDecorationOptTest", false)
                if (IssueBridge.enabled) {
                    val abtColor = IssueBridge.getBooleanFromIssue("issue-84rszygfr", "enable_test", defFlag)
                    PreferenceUtils.putBoolean("DecorationOpt", "isInDecorationOptTest", abtColor)
                }
                IssueBridge.logValue("issue-84rszygfr", tag, null)
            }
            4 -> {
                val defFlag = PreferenceUtils.getBoolean("FilterOpt", "isInFilterOptTest", false)
                if (IssueBridge.enabled) {
                    val abtColor = IssueBridge.getBooleanFromIssue("issue-84rszz35v", "enable-filter", defFlag)
                    PreferenceUtils.putBoolean("FilterOpt", "isInFilterOptTest", abtColor)
                }
                IssueBridge.logValue("issue-84rszz35v", tag, null)
            }
            else -> {
                val defFlag = PreferenceUtils.getBoolean("ContentPushOpt", "isInContentPushOptTest", false)
                if (IssueBridge.enabled) {
                    val abtColor = IssueBridge.getBooleanFromIssue("issue-84rszyn7t", "enable_optimization", defFlag)
                    PreferenceUtils.putBoolean("ContentPushOpt", "isInContentPushOptTest", abtColor)
                }
                IssueBridge.logValue("issue-84rszyn7t", tag, null)
            }
        }
        return Unit
    }
}
