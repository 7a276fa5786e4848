package app.language

/**
 * The languages the debug language screen offers, keyed by the id of their radio button (the
 * base activity, fragment and dialog read it on create and on a configuration change). Nothing
 * fills it yet: the debug screen's own table (LanguageOptions.languages) belongs here.
 */
object LanguageSettings {
    @JvmStatic
    val languageMap: MutableMap<Int, String> = LinkedHashMap()
}
