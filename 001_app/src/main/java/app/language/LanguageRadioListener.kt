/*
 * Handles radio selection on the debug language screen. It saves the chosen language code to
 * preferences and, on Android N and newer, restarts the main activity in a fresh task.
 */
package app.language

import android.content.Intent
import android.os.Build
import android.widget.RadioGroup
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.debug.language.LanguageChooseActivity
import app.prefs.PreferenceUtils
import app.language.LanguageSettings as LanguageOptions

class LanguageRadioListener(val activity: LanguageChooseActivity)
    : RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup?, which: Int) {
        // The checked radio id is the lookup key; an id with no entry stores "en" instead.
        PreferenceUtils.putString("debug_language_config", "debug_language",
            LanguageOptions.languages[which] as String? ?: "en")
        // Below API 24 the choice is only saved, and the chooser stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the main
                // activity starts as the only activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(this)
            }
            activity.finish()
        }
    }
}

// The debug screen's languages by radio id.
private val LanguageOptions.languages get() = languageMap
