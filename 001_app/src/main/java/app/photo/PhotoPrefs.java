/*
 * Reads two feature flags from one issue config, each false while the bridge is disabled, and logs
 * values against that config; any flag read sets loaded, which saveValue checks to force a read
 * before logging.
 */
package app.photo;

import app.issue.IssueBridge;
import app.prefs.PreferenceUtils;

public abstract class PhotoPrefs {
    public static boolean loaded;
    public static int tryClickNum = PreferenceUtils.getInt(0, "photo_sp_file", "try_click_num");

    public static boolean isShowButton() {
        if (!IssueBridge.enabled) {
            return false;
        }
        loaded = true;
        return IssueBridge.getBooleanFromIssue("issue-84rt00w9a", "is_show_button", false);
    }

    public static boolean isTemplateGif() {
        if (!IssueBridge.enabled) {
            return false;
        }
        loaded = true;
        return IssueBridge.getBooleanFromIssue("issue-84rt00w9a", "template_is_gif", false);
    }

    public static void saveValue(String value) {
        // Make sure the issue config has been read at least once before logging.
        if (!loaded) {
            // While the bridge is disabled, loaded stays false, so this read repeats on every
            // call.
            isShowButton();
        }
        IssueBridge.logValue("issue-84rt00w9a", value, null);
    }
}
