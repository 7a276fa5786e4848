package app.language

import android.content.Context
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.R
import java.util.Locale

/**
 * The languages the debug language screen offers, keyed by the id of their radio button in
 * activity_language_choose (LanguageRadioListener stores the checked one's code), and the step the
 * base activity, fragment and dialog run on create and on a configuration change: the stored
 * language, when one was chosen, becomes their resources' locale.
 */
object LanguageSettings {
    @JvmStatic
    val languageMap: MutableMap<Int, String> = linkedMapOf(
        R.id.radio_group_slot6 to "en", R.id.radio_group_slot7 to "ar", R.id.radio_group_slot8 to "pt",
        R.id.radio_group_slot9 to "fr", R.id.radio_group_slot10 to "de", R.id.radio_group_slot11 to "hi",
        R.id.radio_group_slot12 to "in", R.id.radio_group_slot13 to "it", R.id.radio_group_slot14 to "ja",
        R.id.radio_group_slot15 to "ko", R.id.radio_group_slot16 to "ru", R.id.radio_group_slot17 to "th",
        R.id.radio_group_slot18 to "es", R.id.radio_group_slot19 to "tr", R.id.radio_group_slot20 to "vi",
        R.id.radio_group_slot21 to "zh"
    )

    /** Applies the language chosen on the debug screen, if any, to [context]'s resources. */
    @JvmStatic
    fun applyTo(context: Context) {
        val language = PreferenceUtils.getString("debug_language_config", "debug_language", "")
        if (language.isEmpty()) return
        val resources = context.resources
        val configuration = resources.configuration
        if (configuration.locales[0].language == Locale(language).language) return
        configuration.setLocale(Locale(language))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
