/*
 * Predicate for id-to-language map entries: it matches the entry whose value equals the stored
 * debug language, or the system default language if none is stored.
 */
package app.language

import locale.LocaleUtils
import app.prefs.PreferenceUtils

object LanguageEntryMatcher : Function1<Map.Entry<@ParameterName(name = "key") Int, @ParameterName(name = "value") String>, Boolean> {
    override operator fun invoke(it: Map.Entry<Int, String>): Boolean {
        return it.value == PreferenceUtils.getString("debug_language_config", "debug_language", LocaleUtils.getSystemDefaultLanguage())
    }
}
